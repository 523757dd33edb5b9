package com.bytedance.android.adapters

import com.bytedance.android.libui.utils.AppTrafficBean

/**
 * Orders AppTrafficBean by appTrafficPercent, highest first. Any other element type fails the
 * cast.
 */
class TrafficRateComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val b1 = o1 as AppTrafficBean
        val b2 = o2 as AppTrafficBean
        return compareValues(b2.appTrafficPercent, b1.appTrafficPercent)
    }
}
