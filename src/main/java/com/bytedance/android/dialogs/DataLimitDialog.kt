/*
 * Dialog for entering a data plan amount. onCreate sizes the window, blocks dismissal by outside
 * touches, sets MaxValueInputFilter on the input and wires the two buttons. Confirm tries to store
 * the amount through PrefsUtils under "data_plan_new", then runs the onConfirm callback and
 * dismisses. Cancel only dismisses.
 */
package com.bytedance.android.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.bytedance.android.R
import com.bytedance.android.libui.utils.MaxValueInputFilter
import com.bytedance.android.libui.utils.PrefsUtils

class DataLimitDialog(context: Context, private val onConfirm: () -> Unit) : Dialog(context) {

    private lateinit var edtDataPlan: EditText

    /**
     * onConfirm runs even when saveDataPlan returned early, so the caller is notified whether or
     * not a value was stored.
     */
    private fun onConfirmClick(view: View) {
        saveDataPlan()
        onConfirm.invoke()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Empty, non-numeric or non-positive input leaves the stored value untouched. For example,
     * "1.5" parses to 1.5f and is saved as 1.5 × 1024³ = 1610612736.
     */
    private fun saveDataPlan() {
        val text = edtDataPlan.text
        if (TextUtils.isEmpty(text)) {
            return
        }
        val value = try {
            text.toString().toFloat()
        } catch (e: NumberFormatException) {
            null
        }
        value ?: return
        if (value <= 0) {
            return
        }
        // Stored in bytes; the input is in GB
        PrefsUtils.putLong(context, "data_plan_new", (value * 1024 * 1024 * 1024).toLong())
    }


    private fun configureWindow() {
        val win = window!!
        win.attributes = win.attributes.apply {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        win.setBackgroundDrawable(
                InsetDrawable(
                        ColorDrawable(
                                Color.TRANSPARENT
                        ), 60, 0, 60, 0
                )
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.audit_configure_data_limit_dialog)

        configureWindow()
        // Touches outside no longer close the dialog; only the two buttons or a back press dismiss
        // it.
        setCanceledOnTouchOutside(false)

        edtDataPlan = findViewById(R.id.edtDataPlan)
        edtDataPlan.filters = arrayOf(MaxValueInputFilter(999.0))

        findViewById<TextView>(R.id.confirm_button).setOnClickListener { onConfirmClick(it) }
        findViewById<TextView>(R.id.cancel).setOnClickListener { onCancelClick(it) }

    }


}
