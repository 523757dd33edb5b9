package com.bytedance.android.libui.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Refuses an edit that would make the number in the field larger than max.
 */
class MaxValueInputFilter(private val max: Double) : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        val value = result.toDoubleOrNull() ?: return null
        return if (value > max) "" else null
    }
}
