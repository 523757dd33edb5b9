package com.bytedance.android.libui.utils

import android.graphics.drawable.Drawable

/**
 * One app's mobile traffic in bytes today, this week and this month, with its share and size text
 * for the period on show.
 */
data class AppTrafficBean(
    val appName: String,
    val appIcon: Drawable?,
    val todayData: Long,
    val monthData: Long,
    val appTrafficPercent: Double,
    val appTrafficStr: String,
    val packageName: String,
    val weekData: Long
)
