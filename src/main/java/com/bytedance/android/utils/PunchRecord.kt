/*
 * Holds the set of punched date strings that is stored as JSON.
 */
package com.bytedance.android.utils

import androidx.annotation.Keep

@Keep
data class PunchRecord(
    val punchedDays: Set<String>
)
