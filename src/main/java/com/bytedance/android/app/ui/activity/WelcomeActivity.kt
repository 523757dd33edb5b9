/*
 * Splash screen that fills a progress bar over two seconds and then moves to AuditMainActivity. If
 * the stored policy-agreement flag is set, init starts the bar at once; otherwise it shows
 * AgreementPopup and starts the bar from that popup's callback. startProgress keeps its animator
 * in objectAnimator so that a later call or onDestroy can detach it. The end of the animation is
 * what opens the next screen.
 */
package com.bytedance.android.app.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator

import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.app.databinding.ActivityWelcomeBinding
import com.bytedance.android.app.ui.AgreementPopup
import com.bytedance.android.libui.ui.activity.AuditMainActivity
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar

import java.util.concurrent.TimeUnit

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    private var objectAnimator: ObjectAnimator? = null

    /**
     * Finishing the splash after launching the main screen keeps Back from returning to it.
     */
    private fun openActivity() {
        openActivity(mActivity, AuditMainActivity::class.java)
        mActivity.finish()
    }

    private fun start() {
        startProgress()
    }


    override fun init() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }

        if (SPUtils.getInstance().getBoolean("sp_is_agree_policy", false)) {
            start()
        } else {
            AgreementPopup(mActivity) {
                // One second later the delayed call restarts the bar from zero, because
                // startProgress discards whatever animator is running first.
                Handler(Looper.getMainLooper()).postDelayed({ start() }, 1000)
                start()
            }.show()
        }

        // Passing 0 for both animations removes the transition for this screen.
        overridePendingTransition(0, 0)
    }


    private fun startProgress() {
        // A cancelled run also reports its end, so its listener goes first or it would open the
        // main screen a second time.
        objectAnimator?.removeAllListeners()
        objectAnimator?.cancel()
        binding.progressBar.progress = 0
        // Animates the ProgressBar's progress property from 0 to 100; the accelerate-decelerate
        // interpolator makes the bar move slowest at both ends.
        ObjectAnimator.ofInt(binding.progressBar, "progress", 0, 100).apply {
            duration = TimeUnit.SECONDS.toMillis(2)
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    openActivity()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
        }.also {
            this.objectAnimator = it
        }.start()
    }

    override fun getVB(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listeners stops an animator that is still running after destruction from
        // opening the main screen.
        objectAnimator?.removeAllListeners()
    }
}
