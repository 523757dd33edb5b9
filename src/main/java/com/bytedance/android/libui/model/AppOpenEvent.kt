package com.bytedance.android.libui.model

import com.bytedance.android.libui.utils.TrafficFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One stay of an app in the foreground, from its open to its close.
 */
class AppOpenEvent(private val openTimestamp: Long, private val closeTimestamp: Long) {

    fun openTimestamp(): Long = openTimestamp

    fun duration(): Long = closeTimestamp - openTimestamp

    fun openTime(): String = format(openTimestamp)

    fun closeTime(): String = format(closeTimestamp)

    fun launchTime(): String = TrafficFormatter.formatDuration(duration())

    private fun format(timestamp: Long): String =
        SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timestamp))
}
