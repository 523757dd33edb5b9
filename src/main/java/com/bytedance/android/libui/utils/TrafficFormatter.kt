package com.bytedance.android.libui.utils

import java.util.Locale

object TrafficFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB")

    fun formatBytes(bytes: Long): String = formatSize(bytes, true)

    /**
     * Sizes in steps of 1024 up to GB, e.g. 1536 gives "1.50KB", or "2KB" without decimals.
     * A negative size (a failed query) shows as 0B.
     */
    fun formatSize(size: Long, withDecimals: Boolean): String {
        var value = size.coerceAtLeast(0).toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        val pattern = if (withDecimals && unit > 0) "%.2f%s" else "%.0f%s"
        return String.format(Locale.getDefault(), pattern, value, units[unit])
    }

    /**
     * A time span as minutes and seconds, e.g. 61000 ms gives "1分钟1秒".
     */
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        return "${seconds / 60}分钟${seconds % 60}秒"
    }
}
