/*
 * Shows this month's mobile data use, read from the system network statistics, next to the data
 * plan size saved in preferences. Tapping the plan label opens a DataLimitDialog that holds a
 * DataPlanRefreshAction, which calls getDataPlan again so the label can reread the saved value.
 * init fills the monthly usage once, wires the clicks and then shows the stored plan.
 */
package com.bytedance.android.activity

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import com.bytedance.android.databinding.AuditActivityDataPlanConfigBinding
import com.bytedance.android.dialogs.DataLimitDialog
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.libui.utils.PreferenceUtils
import com.bytedance.android.libui.utils.TrafficFormatter
import com.gyf.immersionbar.ImmersionBar
import java.util.Calendar

class AuditDataConfigActivity: BaseActivity<AuditActivityDataPlanConfigBinding>() {

    private var dataPlanConfigDialog: DataLimitDialog? = null


    /**
     * This is public so DataPlanRefreshAction can call it; -1 stands for "no plan saved" and
     * leaves the label's current text unchanged.
     */
    fun getDataPlan() {
        val dataPlan = PreferenceUtils.get(this, "data_plan_new", -1L) as Long
        if(dataPlan == -1L) {
            return
        }
        val text = TrafficFormatter.formatBytes(dataPlan)
        Log.d("TAG", "getDataPlan: $text")
        binding.tvConfigureTraffic.text = text
    }

    /**
     * Returns -1 when the API level is below 23 or the query throws, and that -1 reaches
     * formatSize in init unchanged.
     */
    private fun getMonthMobileData(): Long {
        var result = -1L
        // App 需要“使用情况访问权限”权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkStatsManager = getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
            try {
                // The range runs from the start of the month to now, and the upload and download
                // bytes are summed into one total.
                val bucket: NetworkStats.Bucket = networkStatsManager.querySummaryForDevice(
                    ConnectivityManager.TYPE_MOBILE,
                    null,
                    getThisMonthStartTime(),
                    System.currentTimeMillis(),
                )
                result = bucket.txBytes + bucket.rxBytes
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("TAG", "getDataUsageMobile: failed ${e.localizedMessage}")
            }
        }
        return result
    }

    private fun getThisMonthStartTime(): Long {
        val calendar = Calendar.getInstance()
        // The six-argument indexed set keeps today's date and sets hour, minute and second to
        // zero; milliseconds are left as they were.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] =
            0
        // The day is then moved to the month's first day, so 15th 14:30:20 becomes 1st 00:00:00 of
        // the same month.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return calendar.timeInMillis
    }

    override fun init() {
        ImmersionBar.with(this).init()

        val total = TrafficFormatter.formatSize(getMonthMobileData(), true)
        binding.backImg.setOnClickListener {
            finish()
        }
        binding.tvMonthUsedTraffic.text = total
        binding.tvConfigureTraffic.setOnClickListener {
            // A second dialog is not opened while one is showing; otherwise each tap creates a new
            // dialog.
            if(dataPlanConfigDialog?.isShowing == true) {
                return@setOnClickListener
            }
            dataPlanConfigDialog = DataLimitDialog(this, DataPlanRefreshAction(this))
            dataPlanConfigDialog?.show()
        }
        getDataPlan()
    }

    override fun getVB(): AuditActivityDataPlanConfigBinding {
        return AuditActivityDataPlanConfigBinding.inflate(this.layoutInflater)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AuditDataConfigActivity::class.java)
            context.startActivity(intent)
        }
    }
}
