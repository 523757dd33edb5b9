/*
 * Runs a daily water check-in screen built entirely on WeekPunchTracker state. init creates the
 * tracker and renders once; tapping the record button punches today and renders again. setUpPunch
 * reads today's status, the week's per-day status and the consecutive-day streak, and then updates
 * the amount label, the button's look and the seven day icons. The screen keeps no state of its
 * own, so every value it shows comes from the tracker at render time.
 */
package com.bytedance.android.activity

import android.content.Context
import android.content.Intent
import com.bytedance.android.R
import com.bytedance.android.databinding.AuditActivityWaterRecordBinding
import com.bytedance.android.libui.ui.activity.BaseActivity
import com.bytedance.android.utils.WeekPunchTracker
import com.gyf.immersionbar.ImmersionBar

class AuditDailyWaterRecordActivity : BaseActivity<AuditActivityWaterRecordBinding>() {
    private lateinit var weekPunchTracker: WeekPunchTracker

    override fun init() {
        ImmersionBar.with(this).init()
        binding.backImg.setOnClickListener {
            finish()
        }
        weekPunchTracker = WeekPunchTracker()
        setUpPunch()
        binding.tvRecordDrink.setOnClickListener {
            // A tap after today is already punched does nothing, so this screen calls punchToday
            // at most once per day.
            if (weekPunchTracker.isTodayPunched()) {
                return@setOnClickListener
            }
            weekPunchTracker.punchToday()
            // The screen is redrawn right after the punch so the button, streak and day icons show
            // the new state.
            setUpPunch()
        }
    }

    private fun setUpPunch(): AuditActivityWaterRecordBinding {
        // Slot order must match getCurrentWeekStatus(): index i here reads weekStatus[i], so that
        // list needs at least seven entries.
        val weeks = listOf(
            binding.dayOne,
            binding.dayTwo,
            binding.dayThree,
            binding.dayFour,
            binding.dayFive,
            binding.daySix,
            binding.daySeven
        )
        val isPunch = weekPunchTracker.isTodayPunched()
        val weekStatus = weekPunchTracker.getCurrentWeekStatus()
        val currentPunchDays = weekPunchTracker.getConsecutivePunchDays()
        // The streak is shown as 200 per consecutive day, so a 3-day streak displays 600.
        binding.tvML.setText((currentPunchDays * 200).toString())
        binding.tvRecordDrink.apply {
            // Once today is punched the button is dimmed to half opacity and uses the punched
            // background, but it still receives taps, which the guard in init ignores.
            alpha = if (isPunch) {
                0.5f
            } else {
                1f
            }
            text = if (isPunch) {
                "今日已打卡"
            } else {
                "喝水打卡"
            }
            setBackgroundResource(if (isPunch) {
                R.mipmap.audit_water_record_punched
            } else {
                R.mipmap.audit_drink_water_btn
            })
        }

        // Each slot gets a drank or not-drank icon on top, taken from its entry in the week
        // status.
        weeks.forEachIndexed { index, dayView ->
            val resId = if (weekStatus[index].isPunched) {
                R.mipmap.audit_water_drank
            } else {
                R.mipmap.audit_water_not_drank
            }
            dayView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
        }
        return binding
    }

    override fun getVB(): AuditActivityWaterRecordBinding {
        return AuditActivityWaterRecordBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AuditDailyWaterRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
