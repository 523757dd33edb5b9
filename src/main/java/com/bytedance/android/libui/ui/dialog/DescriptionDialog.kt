package com.bytedance.android.libui.ui.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * Explains a permission while the system asks for it.
 */
class DescriptionDialog(context: Context, title: String, description: String) : AlertDialog(context) {
    init {
        setTitle(title)
        setMessage(description)
    }
}
