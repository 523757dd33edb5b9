/*
 * Shows a per-app traffic ranking for a chosen period: day, week or month. setTrafficList caches
 * the raw beans and a timestamp, then performFilter derives the displayed list. performFilter sums
 * the period's bytes, drops apps with no usage, and rebuilds each bean with its percentage share
 * and formatted size. It then sorts the beans with TrafficRateComparator and reports the row count
 * and total to a callback. shouldFetch uses the cached list and timestamp to decide whether new
 * data is needed. Tapping a row passes its package name to onClick.
 */
package com.bytedance.android.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.R
import com.bytedance.android.libui.utils.AppTrafficBean
import com.bytedance.android.libui.utils.AppTrafficUtils.DateType
import com.bytedance.android.libui.utils.TrafficFormatter

/**
 * 应用流量排行Adapter
 */
class AppTrafficAdapter(
    private val onClick: (packageName: String) -> Unit,
) : RecyclerView.Adapter<AppTrafficAdapter.TrafficHolder>() {

    //缓存当前标签的原始数据
    private val appTrafficList = mutableListOf<AppTrafficBean>()
    //当前要展示的数据
    private val filteredTrafficList = mutableListOf<AppTrafficBean>()

    //上次更新数据时间
    private var lastUpdatedTime: Long = 0

    /**
     * Counts the filtered rows, not the raw cache.
     */
    override fun getItemCount(): Int = filteredTrafficList.size

    /**
     * Returns a new list holding the cached raw beans, not the filtered ones.
     */
    fun getTrafficList(): List<AppTrafficBean> {
        return appTrafficList.slice(0 until appTrafficList.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun performFilter(dateType: DateType, onFilterFinished: (Int, Long) -> Unit){
        // This total is the denominator for every row's share.
        val totalTraffic = appTrafficList.sumOf {
            when(dateType){
                DateType.DAILY -> it.todayData
                DateType.WEEKLY -> it.weekData
                DateType.MONTHLY -> it.monthData
            }
        }
        // Apps with zero usage in the chosen period are dropped before any share is computed.
        val list = appTrafficList.filter {
            when(dateType){
                DateType.DAILY -> it.todayData > 0
                DateType.WEEKLY -> it.weekData > 0
                DateType.MONTHLY -> it.monthData > 0
            }
        }.map {
            val periodData = when(dateType){
                DateType.DAILY -> it.todayData
                DateType.WEEKLY -> it.weekData
                DateType.MONTHLY -> it.monthData
            }
            // Example: daily values of 300 and 100 bytes give a total of 400, so the shares are
            // 75.0 and 25.0.
            val totalRate = when(dateType){
                DateType.DAILY -> it.todayData.toDouble()/totalTraffic*100
                DateType.WEEKLY -> it.weekData.toDouble()/totalTraffic*100
                DateType.MONTHLY -> it.monthData.toDouble()/totalTraffic*100
            }
            // The cached beans are left unchanged, so switching period later works from the raw
            // values again.
            AppTrafficBean(
                appName = it.appName,
                appIcon = it.appIcon,
                todayData = it.todayData,
                monthData = it.monthData,
                appTrafficPercent = totalRate,
                appTrafficStr = TrafficFormatter.formatBytes(periodData),
                packageName = it.packageName,
                weekData = it.weekData
            )
        }.filter {
            // Removes rows whose share is not positive.
            it.appTrafficPercent > 0
        }.sortedWith(TrafficRateComparator())

        filteredTrafficList.clear()
        filteredTrafficList.addAll(list)
        notifyDataSetChanged()

        // Receives the displayed row count and the summed bytes for the period.
        onFilterFinished(list.size, totalTraffic)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTrafficList(list: List<AppTrafficBean>, dateType: DateType, onFilterFinished: (Int, Long) -> Unit) {
        appTrafficList.clear()
        appTrafficList.addAll(list)
        // Read by shouldFetch to judge staleness.
        lastUpdatedTime = System.currentTimeMillis()
        performFilter(dateType, onFilterFinished)
        notifyDataSetChanged()
    }

    // Data is considered stale after five minutes
    fun shouldFetch(): Boolean {
        // The check is strictly greater than, so at exactly 300000 ms it still returns false; an
        // empty cache always returns true.
        return appTrafficList.isEmpty() || System.currentTimeMillis() - lastUpdatedTime > 300000L
    }

    override fun onBindViewHolder(holder: TrafficHolder, position: Int) {
        holder.bind(filteredTrafficList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrafficHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.audit_app_traffic_items, parent, false)
        return TrafficHolder(view)
    }

    /**
     * Declared inner so bind can reach the adapter's onClick.
     */
    inner class TrafficHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivAppIcon: ImageView = itemView.findViewById(R.id.app_icon)
        private val tvAppName: TextView = itemView.findViewById(R.id.app_name)
        private val tvAppTraffic: TextView = itemView.findViewById(R.id.app_traffic)

        @SuppressLint("DefaultLocale")
        fun bind(traffic: AppTrafficBean) {
            ivAppIcon.setImageDrawable(traffic.appIcon)
            tvAppName.text = traffic.appName
            tvAppTraffic.text = traffic.appTrafficStr
            // The listener is set again on every bind, so a recycled row reports its current
            // bean's package.
            itemView.setOnClickListener {
                onClick(traffic.packageName)
            }
        }

    }
}
