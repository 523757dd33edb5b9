/*
 * Runs a one-minute countdown that any of six buttons can start, with the tapped button showing
 * the remaining time as mm:ss. All buttons share one timer and one currentView slot, so tapping a
 * different button resets the old button to the "开启" label and restarts the full minute for the
 * new one. When the countdown ends, the button label resets and a completion dialog appears, but
 * only while the screen is resumed and not finishing. onResume and onPause toggle the flag for
 * that check, and onDestroy cancels the timer and dismisses the dialog.
 */
package com.bytedance.android.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.widget.TextView
import com.bytedance.android.databinding.AuditActivityEyeExerciseBinding
import com.bytedance.android.dialogs.AuditEyeExerciseCompletedDialog
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import java.util.concurrent.TimeUnit

class AuditEyeExerciseActivity : BaseActivity<AuditActivityEyeExerciseBinding>(){

    companion object{
        fun start(context: Context) {
            val intent = Intent(context, AuditEyeExerciseActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created in init; dismissed if showing and released in onDestroy.
     */
    private var eyeExerciseCompletedDialog: AuditEyeExerciseCompletedDialog? = null

    /**
     * A single timer serves all six buttons, so at most one countdown runs at a time.
     */
    private var currentTimer: CountDownTimer? = null
    /**
     * Null means idle; onTick writes into whichever button is stored here.
     */
    private var currentView: TextView? = null

    /**
     * Integer division truncates: 65000 ms gives 1 minute and 5 seconds, shown as "01:05", and
     * 59400 ms gives "00:59".
     */
    private fun formatRemainingTime(millis: Long): String {
        val seconds = (millis / 1000) % 60
        val minutes = (millis / 1000) / 60
        return String.format("%02d:%02d", minutes, seconds)
    }
    /**
     * True only between onResume and onPause, so a countdown that ends while the screen is in the
     * background shows no dialog.
     */
    private var isActivityRunning = false
    override fun init() {
        ImmersionBar.with(this).init()
        eyeExerciseCompletedDialog = AuditEyeExerciseCompletedDialog(this)
        // Total of 60000 ms with a tick every 1000 ms.
        currentTimer = object : CountDownTimer(TimeUnit.MINUTES.toMillis(1), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                currentView?.text = formatRemainingTime(millisUntilFinished)
            }
            override fun onFinish() {
                currentView?.text = "开启"
                // Clearing the slot lets the next tap take the idle branch of the click handler.
                currentView = null
                if (isActivityRunning && !isFinishing && !isDestroyed) {
                    runOnUiThread { showCompletedDialog(this@AuditEyeExerciseActivity) }
                }
            }
            // Checks the activity state again and skips the dialog if it is already showing, so it
            // never opens twice.
            private fun showCompletedDialog(activity: AuditEyeExerciseActivity) {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    eyeExerciseCompletedDialog?.let {
                        if (!it.isShowing) {
                            it.show()
                        }
                    }
                }
            }
        }
        binding.backImg.setOnClickListener {
            finish()
        }
        val buttons = listOf(
            binding.btnTimer1,
            binding.btnTimer2,
            binding.btnTimer3,
            binding.btnTimer4,
            binding.btnTimer5,
            binding.btnTimer6
        )
        for (button in buttons) {
            button.setOnClickListener {
                // Idle: start. Same button: ignore the tap. Other button: move the countdown.
                if (currentView == null) {
                    currentView = button
                    currentTimer?.start()
                } else if (currentView == button) {
                    // The timer for this button is already running
                } else {
                    // The old button's label must be reset before the slot is reassigned, or it
                    // would keep its last mm:ss text.
                    currentView?.text = "开启"
                    currentTimer?.cancel()
                    currentView = button
                    currentTimer?.start()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing into views after the screen is destroyed.
        currentTimer?.cancel()
        currentTimer = null
        if (eyeExerciseCompletedDialog?.isShowing == true) {
            eyeExerciseCompletedDialog?.dismiss()
        }
        eyeExerciseCompletedDialog = null
    }
    override fun onPause() {
        super.onPause()
        isActivityRunning = false
    }
    override fun onResume() {
        super.onResume()
        isActivityRunning = true
    }
    /**
     * Supplies the binding whose views init wires up.
     */
    override fun getVB(): AuditActivityEyeExerciseBinding {
        return AuditActivityEyeExerciseBinding.inflate(layoutInflater)
    }
}
