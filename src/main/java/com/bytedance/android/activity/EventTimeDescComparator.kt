/*
 * Orders app open events newest first by comparing the second event's openTimestamp with the
 * first's, so timestamp 200 sorts before 100.
 */
package com.bytedance.android.activity

import com.bytedance.android.libui.model.AppOpenEvent

class EventTimeDescComparator : Comparator<AppOpenEvent> {
    override fun compare(first: AppOpenEvent, second: AppOpenEvent): Int {
        return compareValues(
            second.openTimestamp(),
            first.openTimestamp()
        )
    }
}
