/*
 * Records daily check-ins as yyyy-MM-dd strings in a set, stored as JSON under one SPUtils key.
 * The constructor loads the set, and punchToday adds today's date and rewrites the whole set only
 * when the date is new. All queries read the in-memory set and take "today" from a calendar fixed
 * at construction.
 */
package com.bytedance.android.utils

import androidx.annotation.Keep
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Keep
class WeekPunchTracker {
    private val calendar = Calendar.getInstance()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var punchedDays = mutableSetOf<String>()
    private val mGson = Gson()

    init {
        // This lets setting DAY_OF_WEEK to Monday in getCurrentWeekStatus move a Sunday back six
        // days instead of forward one.
        calendar.firstDayOfWeek = Calendar.MONDAY
        loadPunchedDays()
    }

    private fun getDayName(calendar: Calendar): String {
        val dayNames = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
        // Sunday (1) gives (1+5)%7=6 and Monday (2) gives 0.
        return dayNames[(calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7] // 调整索引使周一为0
    }

    /**
     * 从SP读取打卡数据
     */
    private fun loadPunchedDays() {
        val jsonData = SPUtils.getInstance().getString("PUNCH_RECORDS", "")
        // A missing or empty value yields an empty set.
        val record = if (jsonData.isNullOrEmpty()) {
            PunchRecord(emptySet())
        } else {
            mGson.fromJson(jsonData, PunchRecord::class.java)
        }
        punchedDays = record.punchedDays.toMutableSet()
    }

    /**
     * 保存打卡数据到SP
     */
    private fun savePunchedDays() {
        val record = PunchRecord(punchedDays)
        val jsonData = mGson.toJson(record)
        SPUtils.getInstance().put("PUNCH_RECORDS", jsonData)
    }

    /**
     * 获取连续打卡天数
     */
    fun getConsecutivePunchDays(): Int {
        val tempCalendar = calendar.clone() as Calendar
        var consecutiveDays = 0

        // Stops at the first unpunched day, so an unpunched today returns 0; if today and
        // yesterday are punched but not the day before, it returns 2.
        while (true) {
            val dateStr = dateFormat.format(tempCalendar.time)
            if (punchedDays.contains(dateStr)) {
                consecutiveDays++
                tempCalendar.add(Calendar.DAY_OF_YEAR, -1)
            } else {
                break
            }
        }

        return consecutiveDays
    }

    /**
     * 获取当前周的打卡状态
     */
    fun getCurrentWeekStatus(): List<DayStatus> {
        val tempCalendar = calendar.clone() as Calendar
        // 设置为当前周的第一天（周一）
        tempCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        val weekStatus = mutableListOf<DayStatus>()
        // Each day is cloned from Monday and offset by i, giving Monday through Sunday in order.
        for (i in 0..6) {
            val currentDay = tempCalendar.clone() as Calendar
            currentDay.add(Calendar.DAY_OF_YEAR, i)

            val dateStr = dateFormat.format(currentDay.time)
            val dayName = getDayName(currentDay)
            val isPunched = punchedDays.contains(dateStr)

            weekStatus.add(DayStatus(dayName, isPunched))
        }

        return weekStatus
    }

    /**
     * 检查当天是否已打卡
     */
    fun isTodayPunched(): Boolean {
        val currentDateStr = dateFormat.format(calendar.time)
        return punchedDays.contains(currentDateStr)
    }

    /**
     * 打卡当天
     * @return Boolean 是否成功打卡
     */
    fun punchToday(): Boolean {
        val currentDateStr = dateFormat.format(calendar.time)
        // add returns false for an existing date, so a repeat punch neither saves nor reports
        // success.
        val success = punchedDays.add(currentDateStr)
        if (success) {
            savePunchedDays() // 立即保存到SP
        }
        return success
    }
}
