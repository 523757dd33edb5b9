/*
 * Shows one app's usage for a chosen period: the package name and a period index come in through
 * the intent, and both are checked before anything is loaded. A coroutine on the activity's
 * lifecycle scope then queries the traffic utility once and fills the header, the app's identity,
 * the mobile and WiFi byte totals and a launch list. The list holds the events sorted newest first
 * by EventTimeDescComparator and is handed to a fixed adapter. When no events exist, an empty view
 * replaces the list and the total usage shows a fixed zero text.
 */
package com.bytedance.android.activity

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.R
import com.bytedance.android.databinding.AuditActivityAppUsageDetailsBinding
import com.bytedance.android.libui.model.AppOpenEvent
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.AppTrafficUtils
import com.bytedance.android.libui.utils.TrafficFormatter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

class AuditAppUsageDetailsActivity: BaseActivity<AuditActivityAppUsageDetailsBinding>() {
    private lateinit var appTrafficUtils: AppTrafficUtils
    private lateinit var eventAdapter: EventAdapter

    override fun init() {
        ImmersionBar.with(this).init()
        binding.backImg.setOnClickListener {
            finish()
        }
        // The utility is created before the intent is checked, so it exists even on the early
        // finish paths below.
        appTrafficUtils = AppTrafficUtils(this)
        val packageName = intent.getStringExtra(PACKAGE_NAME)
        if (packageName == null) {
            finish()
            return
        }
        // -1 is the default when the extra is missing; any other value must be a valid ordinal of
        // DateType, which has exactly the three constants matched below, so 3 finishes while 0 to
        // 2 pass.
        val dateType = intent.getIntExtra(DATE_TYPE, -1)
        if (dateType == -1 || dateType > AppTrafficUtils.DateType.values().size - 1) {
            finish()
            return
        }
        val dateTypeEnum = AppTrafficUtils.DateType.values()[dateType]
        lifecycleScope.launch {
            // Below API 23 the activity shows a toast and closes without querying usage.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Toast.makeText(this@AuditAppUsageDetailsActivity, "当前安卓版本不受支持", Toast.LENGTH_SHORT).show()
                finish()
                return@launch
            }
            val appUsageInfo = appTrafficUtils.queryAppUsage(packageName, dateTypeEnum)
            // The when has no else branch, so adding a DateType constant will not compile until a
            // title is added here.
            binding.title.text = when(dateTypeEnum) {
                AppTrafficUtils.DateType.DAILY -> {
                    "今日使用情况"
                }
                AppTrafficUtils.DateType.WEEKLY -> {
                    "本周使用情况"
                }
                AppTrafficUtils.DateType.MONTHLY -> {
                    "本月使用情况"
                }
            }
            binding.appIcon.setImageDrawable(appUsageInfo.icon())
            binding.tvAppName.text = appUsageInfo.appName()

            binding.tvMobileUsed.text = "移动网络: " + TrafficFormatter.formatBytes(appUsageInfo.mobileBytes())
            binding.tvWifiUsed.text = "WiFi: " + TrafficFormatter.formatBytes(appUsageInfo.wifiBytes())
            // The count covers every returned event, while the list below shows at most 20 of
            // them.
            binding.tvLaunchCount.text =
                "使用${appUsageInfo.events().size}次（最多展示20次）"
            binding.emptyLayout.visibility = if (appUsageInfo.events().isEmpty()) View.VISIBLE else View.GONE
            binding.rvEvents.visibility = if (appUsageInfo.events().isEmpty()) View.GONE else View.VISIBLE

            // Events are ordered by open timestamp, newest first, before the first 20 are kept, so
            // the list shows the most recent launches.
            val sortedList = appUsageInfo.events().sortedWith(EventTimeDescComparator()).take(20)
            eventAdapter = EventAdapter(sortedList)
            binding.rvEvents.adapter = eventAdapter

            if (appUsageInfo.events().isNotEmpty()) {
                binding.tvTotalUsage.text = appUsageInfo.totalUsage()
            } else {
                binding.tvTotalUsage.text = "0分钟0秒"
            }
        }
    }

    override fun getVB(): AuditActivityAppUsageDetailsBinding {
        return AuditActivityAppUsageDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The adapter keeps the list it was given and never changes it, so showing new data means
     * building a new adapter.
     */
    private class EventAdapter(private val items: List<AppOpenEvent>) :
        RecyclerView.Adapter<EventAdapter.EventHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.audit_open_events_items, parent, false)
            return EventHolder(view)
        }

        override fun onBindViewHolder(holder: EventHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        inner class EventHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Each bind looks up the three text views again instead of caching them in the holder.
             */
            fun bind(event: AppOpenEvent) {
                itemView.findViewById<TextView>(R.id.tv_open_time).text = event.openTime()
                itemView.findViewById<TextView>(R.id.tv_close_time).text = event.closeTime()
                itemView.findViewById<TextView>(R.id.tv_launch_time).text = event.launchTime()
            }
        }
    }

    companion object {
        /**
         * Both extras are required; without them the activity closes as soon as init runs.
         */
        const val PACKAGE_NAME = "package_name"
        const val DATE_TYPE = "date_type"
    }
}
