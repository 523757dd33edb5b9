/*
 * Answers the app's NetworkStatsManager queries in Robolectric tests from an in-memory list of
 * traffic records. A test calls install to empty the list, reset the counter and register the
 * netstats binder, then adds Records. querySummaryForDevice totals the matching bytes into one
 * bucket. querySummary builds a NetworkStats whose shadow holds one bucket per matching record,
 * which getNextBucket then drains. Records and summaryQueries live in the companion, so they carry
 * across instances until install runs again.
 */
package com.bytedance.android

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.INetworkStatsService
import android.net.NetworkTemplate
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/**
 * The tests' own device traffic: Robolectric has no NetworkStatsManager shadow, so this one answers
 * the app's real NetworkStatsManager calls from the records that a test adds.
 */
@Implements(NetworkStatsManager::class)
class ShadowNetworkStatsManager {

    class Record(val networkType: Int, val uid: Int, val timestamp: Long, val bytes: Long)

    companion object {
        val records = mutableListOf<Record>()
        var summaryQueries = 0

        /** Publishes the netstats service, so that getSystemService hands out the manager. */
        fun install() {
            records.clear()
            summaryQueries = 0
            ShadowServiceManager.addBinderService(
                Context.NETWORK_STATS_SERVICE, INetworkStatsService::class.java,
                ReflectionHelpers.createNullProxy(INetworkStatsService::class.java)
            )
        }

        /**
         * Splits bytes between received and sent, so the two always add back to bytes: 5 gives 2
         * received and 3 sent.
         */
        fun bucket(uid: Int, bytes: Long) = NetworkStats.Bucket().also {
            ReflectionHelpers.setField(it, "mUid", uid)
            ReflectionHelpers.setField(it, "mRxBytes", bytes / 2)
            ReflectionHelpers.setField(it, "mTxBytes", bytes - bytes / 2)
        }

        /**
         * Both ends of the range are inclusive, so a record stamped exactly at end is counted.
         */
        private fun matching(networkType: Int, start: Long, end: Long) =
            records.filter { it.networkType == networkType && it.timestamp in start..end }
    }

    /**
     * With no matching record the bucket still comes back, holding 0 bytes under uid -1.
     */
    @Implementation
    fun querySummaryForDevice(networkType: Int, subscriberId: String?, start: Long, end: Long): NetworkStats.Bucket =
        bucket(-1, matching(networkType, start, end).sumOf { it.bytes })

    @Implementation
    fun querySummary(networkType: Int, subscriberId: String?, start: Long, end: Long): NetworkStats {
        // Counts calls so that a test can check how many per-uid summaries were requested.
        summaryQueries++
        val stats = ReflectionHelpers.callConstructor(
            NetworkStats::class.java, from(Context::class.java, null), from(NetworkTemplate::class.java, null),
            from(Int::class.javaPrimitiveType, 0), from(Long::class.javaPrimitiveType, start),
            from(Long::class.javaPrimitiveType, end), from(INetworkStatsService::class.java, null)
        )
        // Each matching record becomes its own bucket, so two records with the same uid are
        // returned separately rather than merged.
        Shadow.extract<ShadowNetworkStats>(stats).buckets =
            matching(networkType, start, end).map { bucket(it.uid, it.bytes) }.toMutableList()
        return stats
    }

    @Implements(NetworkStats::class)
    class ShadowNetworkStats {
        var buckets = mutableListOf<NetworkStats.Bucket>()

        @Implementation
        fun __constructor__(
            context: Context?, template: NetworkTemplate?, flags: Int, start: Long, end: Long,
            service: INetworkStatsService?
        ) {
        }

        @Implementation
        fun getNextBucket(bucket: NetworkStats.Bucket): Boolean {
            // Removing each bucket as it is read means a NetworkStats can be walked only once; an
            // empty list returns false and ends the caller's loop.
            val next = buckets.removeFirstOrNull() ?: return false
            ReflectionHelpers.setField(bucket, "mUid", next.uid)
            ReflectionHelpers.setField(bucket, "mRxBytes", next.rxBytes)
            ReflectionHelpers.setField(bucket, "mTxBytes", next.txBytes)
            return true
        }

        @Implementation
        fun close() {
        }
    }
}
