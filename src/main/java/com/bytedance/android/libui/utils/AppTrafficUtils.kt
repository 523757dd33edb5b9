/*
 * Collects per-app traffic and foreground sessions. Both suspend functions switch to the IO
 * dispatcher and rely on uidBytes, which sums bytes per uid from a start time that startTime works
 * out for each DateType. loadAppTrafficList matches three mobile totals to every installed app by
 * uid. queryAppUsage pairs foreground and background events for one package and adds that app's
 * mobile and Wi-Fi totals.
 */
package com.bytedance.android.libui.utils

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager

import com.bytedance.android.libui.model.AppOpenEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.Calendar

/**
 * Reads the traffic of installed apps from NetworkStatsManager and their opens from
 * UsageStatsManager; needs usage access.
 */
class AppTrafficUtils(private val context: Context) {

    /**
     * The order is the home tabs' order and the date_type extra's ordinal.
     */
    enum class DateType { DAILY, WEEKLY, MONTHLY }

    /**
     * Read-only result of queryAppUsage. totalUsage sums the durations of the paired sessions; for
     * example, sessions of 30000 and 31000 ms give 61000 ms, shown as 1分钟1秒.
     */
    class AppUsageInfo(
        private val icon: Drawable?,
        private val appName: String,
        private val mobileBytes: Long,
        private val wifiBytes: Long,
        private val events: List<AppOpenEvent>
    ) {
        fun icon() = icon
        fun appName() = appName
        fun mobileBytes() = mobileBytes
        fun wifiBytes() = wifiBytes
        fun events() = events
        fun totalUsage() = TrafficFormatter.formatDuration(events.sumOf { it.duration() })
    }

    /**
     * Fetched once when the object is built and used by every uidBytes call.
     */
    private val networkStatsManager =
        context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager

    /**
     * Every installed app with its mobile traffic today, this week and this month.
     */
    suspend fun loadAppTrafficList(): List<AppTrafficBean> = withContext(Dispatchers.IO) {
        val packageManager = context.packageManager
        // Three summary queries, each running from its period's start to now. Totals are keyed by
        // uid, so apps that share a uid show the same numbers.
        val today = uidBytes(ConnectivityManager.TYPE_MOBILE, DateType.DAILY)
        val week = uidBytes(ConnectivityManager.TYPE_MOBILE, DateType.WEEKLY)
        val month = uidBytes(ConnectivityManager.TYPE_MOBILE, DateType.MONTHLY)
        // Flags 0 lists the installed apps without extra metadata. A uid with no bucket gets 0,
        // and the percent and size text start empty for the caller to fill in.
        packageManager.getInstalledApplications(0).map {
            AppTrafficBean(
                appName = it.loadLabel(packageManager).toString(),
                appIcon = it.loadIcon(packageManager),
                todayData = today[it.uid] ?: 0L,
                monthData = month[it.uid] ?: 0L,
                appTrafficPercent = 0.0,
                appTrafficStr = "",
                packageName = it.packageName,
                weekData = week[it.uid] ?: 0L
            )
        }
    }

    /**
     * One app's mobile and Wi-Fi traffic and its opens (foreground to background) in the period.
     */
    suspend fun queryAppUsage(packageName: String, dateType: DateType): AppUsageInfo =
        withContext(Dispatchers.IO) {
            val packageManager = context.packageManager
            // Throws PackageManager.NameNotFoundException when the package is not installed.
            val app = packageManager.getApplicationInfo(packageName, 0)
            val events = mutableListOf<AppOpenEvent>()
            val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val usageEvents = usageStatsManager.queryEvents(startTime(dateType), System.currentTimeMillis())
            val event = UsageEvents.Event()
            // -1 means no session is open, so a background event closes a session only after a
            // foreground one.
            var openTimestamp = -1L
            while (usageEvents.getNextEvent(event)) {
                // Events from other packages are skipped and leave the open session as it is.
                if (event.packageName != packageName) continue
                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    // A second foreground before any background replaces the start time. For
                    // example, foreground at 1000, foreground at 5000 and background at 9000 give
                    // one session of 4000 ms.
                    openTimestamp = event.timeStamp
                } else if (event.eventType == UsageEvents.Event.MOVE_TO_BACKGROUND && openTimestamp >= 0) {
                    events.add(AppOpenEvent(openTimestamp, event.timeStamp))
                    openTimestamp = -1L
                }
            }
            // A session still open when the events run out has no background event and is left out
            // of events.
            AppUsageInfo(
                icon = app.loadIcon(packageManager),
                appName = app.loadLabel(packageManager).toString(),
                mobileBytes = uidBytes(ConnectivityManager.TYPE_MOBILE, dateType)[app.uid] ?: 0L,
                wifiBytes = uidBytes(ConnectivityManager.TYPE_WIFI, dateType)[app.uid] ?: 0L,
                events = events
            )
        }

    /**
     * Bytes sent and received per uid on that network since the period's start.
     */
    private fun uidBytes(networkType: Int, dateType: DateType): Map<Int, Long> {
        // Several buckets can carry the same uid, so bytes are added to a running total rather
        // than stored.
        val totals = mutableMapOf<Int, Long>()
        // Covers the time from the period's start up to this call.
        val stats = networkStatsManager.querySummary(
            networkType, null, startTime(dateType), System.currentTimeMillis()
        )
        val bucket = NetworkStats.Bucket()
        while (stats.getNextBucket(bucket)) {
            // Adds received and sent bytes; for example, buckets of 100+50 and 200+0 for one uid
            // give 350.
            totals[bucket.uid] = (totals[bucket.uid] ?: 0L) + bucket.rxBytes + bucket.txBytes
        }
        // Closes the stats once all buckets have been read.
        stats.close()
        return totals
    }

    /**
     * Today 00:00, this week's Monday 00:00 or the month's first day 00:00.
     */
    private fun startTime(dateType: DateType): Long {
        val calendar = Calendar.getInstance()
        // With Monday as the first day, setting DAY_OF_WEEK below lands on the current week's
        // Monday; on a Sunday it goes back six days instead of forward one.
        calendar.firstDayOfWeek = Calendar.MONDAY
        // Sets today's date with hour of day, minute and second at zero, so the result is midnight
        // whatever the current hour.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] = 0
        // The call above leaves milliseconds alone, so they are cleared separately.
        calendar[Calendar.MILLISECOND] = 0
        when (dateType) {
            DateType.DAILY -> Unit
            // For example, Thursday 14:30 becomes that week's Monday 00:00.
            DateType.WEEKLY -> calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            // Keeps the month and moves to day 1; for example, 15 March 10:20 becomes 1 March
            // 00:00.
            DateType.MONTHLY -> calendar[Calendar.DAY_OF_MONTH] = 1
        }
        return calendar.timeInMillis
    }
}
