package com.bytedance.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.activity.AuditDailyWaterRecordActivity
import com.bytedance.android.activity.AuditEyeExerciseActivity
import com.bytedance.android.dialogs.AuditEyeExerciseCompletedDialog
import com.bytedance.android.libui.ui.activity.AuditMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Jokes, eye exercise and water record from the assistant tab; BMI on the tool tab.
 */
@RunWith(RobolectricTestRunner::class)
class AssistantToolTest {

    @Before
    fun freshDevice() {
        ShadowNetworkStatsManager.install()
        SPUtils.getInstance().clear(true)
    }

    private fun mainOn(tab: Int): AuditMainActivity {
        val activity = Robolectric.buildActivity(AuditMainActivity::class.java).setup().get()
        activity.findViewById<View>(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun <T : Activity> openFromAssistant(button: Int, screen: Class<T>): T {
        val main = mainOn(R.id.rb_assistant)
        main.findViewById<View>(button).performClick()
        return Robolectric.buildActivity(screen, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun jokeShownAndNextShowsAnother() {
        val activity = mainOn(R.id.rb_assistant)
        val joke = activity.findViewById<TextView>(R.id.tv_joke)
        val first = joke.text.toString()
        assertTrue(first.isNotEmpty())
        activity.findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(first, joke.text.toString())
        assertTrue(joke.isShown)
        assertFalse(activity.findViewById<View>(R.id.loading).isShown)
    }

    @Test
    fun eyeExerciseSharesOneCountdownAndShowsCompletion() {
        val activity = openFromAssistant(R.id.go_eye_exercise, AuditEyeExerciseActivity::class.java)
        val first = activity.findViewById<TextView>(R.id.btn_timer_1)
        val second = activity.findViewById<TextView>(R.id.btn_timer_2)
        first.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_500))
        assertEquals("00:50", first.text.toString())

        second.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("开启", first.text.toString())
        assertEquals("01:00", second.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("开启", second.text.toString())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is AuditEyeExerciseCompletedDialog && dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun waterRecordPunchesTodayOnce() {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val yesterday = day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time)
        SPUtils.getInstance().put("PUNCH_RECORDS", "{\"punchedDays\":[\"$yesterday\"]}")
        val activity = openFromAssistant(R.id.go_water_record, AuditDailyWaterRecordActivity::class.java)
        val button = activity.findViewById<TextView>(R.id.tvRecordDrink)
        assertEquals("喝水打卡", button.text.toString())

        button.performClick()
        assertEquals("今日已打卡", button.text.toString())
        // Two days in a row, 200 ml each.
        assertEquals("400", activity.findViewById<TextView>(R.id.tvML).text.toString())
        val stored = SPUtils.getInstance().getString("PUNCH_RECORDS")
        assertTrue(stored.contains(day.format(Date())))
        val days = listOf(R.id.day_one, R.id.day_two, R.id.day_three, R.id.day_four, R.id.day_five, R.id.day_six, R.id.day_seven)
        val today = days[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7]
        assertEquals(
            R.mipmap.audit_water_drank,
            shadowOf(activity.findViewById<TextView>(today).compoundDrawables[1]).createdFromResId
        )

        button.performClick()
        assertEquals(stored, SPUtils.getInstance().getString("PUNCH_RECORDS"))
        assertEquals("400", activity.findViewById<TextView>(R.id.tvML).text.toString())
        activity.findViewById<View>(R.id.back_img).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun bmiFromHeightAndWeightAndBadInputChangesNothing() {
        val activity = mainOn(R.id.rb_tool)
        val height = activity.findViewById<EditText>(R.id.edt_height)
        val weight = activity.findViewById<EditText>(R.id.edt_weight)
        val result = activity.findViewById<TextView>(R.id.tv_bmi_result)
        val category = activity.findViewById<TextView>(R.id.tv_category)
        fun calc(h: String, w: String) {
            height.setText(h)
            weight.setText(w)
            activity.findViewById<View>(R.id.btn_calc_bmi).performClick()
        }
        calc("175", "70")
        assertEquals("22.9" to "正常", result.text.toString() to category.text.toString())
        calc("175", "")
        assertEquals("22.9" to "正常", result.text.toString() to category.text.toString())
        for ((w, band) in listOf("56" to "偏瘦", "73.5" to "过重", "86" to "肥胖")) {
            calc("175", w)
            assertEquals(band, category.text.toString())
        }
    }
}
