/*
 * AlertDialog asking the user to enable usage access. Cancel only dismisses the dialog, and
 * confirm also calls positiveClick.
 */
package com.bytedance.android.libui.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Says why usage access is needed; confirming runs positiveClick.
 */
class ConfirmDialog(context: Context, positiveClick: () -> Unit) : AlertDialog(context) {
    init {
        setTitle("权限申请")
        setMessage("需要开启“使用情况访问权限”，才能读取各应用的流量使用情况")
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { _, _ -> }
        setButton(DialogInterface.BUTTON_POSITIVE, "去开启") { _, _ -> positiveClick() }
    }
}
