package com.bytedance.android.libui.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences store, shared with PreferenceUtils.
 */
object PrefsUtils {
    internal fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun putLong(context: Context, key: String, value: Long) {
        prefs(context).edit().putLong(key, value).apply()
    }

    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)
}

/**
 * Reads a long from PrefsUtils' store; its one caller casts the answer.
 */
object PreferenceUtils {
    fun get(context: Context, key: String, default: Long): Any = PrefsUtils.prefs(context).getLong(key, default)
}
