/*
 * Dialog shown when an eye exercise is finished. It inflates its binding in onCreate and sizes its
 * window, and both the close icon and the confirm button simply dismiss it.
 */
package com.bytedance.android.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.bytedance.android.databinding.AuditTimerFinishDialogBinding

/**
 * 护眼训练完成
 */
class AuditEyeExerciseCompletedDialog(context: Context) : Dialog(context) {

    /**
     * Set in onCreate, so nothing may read it before the dialog is created.
     */
    private lateinit var binding: AuditTimerFinishDialogBinding

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }


    private fun configureWindow() {
        window!!.apply {
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // The inset drawable leaves 60 pixels of transparent margin on the left and on the
            // right. The MATCH_PARENT content therefore sits that far in from the screen edges.
            setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 60, 0, 60, 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AuditTimerFinishDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureWindow()

        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }

    }
}
