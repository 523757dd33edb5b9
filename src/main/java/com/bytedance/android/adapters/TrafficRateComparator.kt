/*
 * Provides the descending order used by performFilter by passing o2 before o1 to compareValues.
 */
package com.bytedance.android.adapters

import com.bytedance.android.libui.utils.AppTrafficBean

/**
 * Orders AppTrafficBean by appTrafficPercent, highest first.
 */
class TrafficRateComparator : Comparator<AppTrafficBean> {

    override fun compare(o1: AppTrafficBean, o2: AppTrafficBean): Int {
        return compareValues(o2.appTrafficPercent, o1.appTrafficPercent)
    }
}
