/*
 * Immutable pair of a day's name and its punched flag, kept from shrinking.
 */
package com.bytedance.android.utils

import androidx.annotation.Keep

@Keep
data class DayStatus(
    val dayName: String,
    val isPunched: Boolean
)
