/*
 * Holds one mutable app id, empty until something assigns it.
 */
package com.bytedance.android.libui.utils

object AppConfig {
    var appId = ""
}
