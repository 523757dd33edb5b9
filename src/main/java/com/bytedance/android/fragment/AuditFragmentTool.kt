/*
 * Works out a BMI from a height in centimetres and a weight, rounds it to one decimal, and shows
 * it with a category taken from thresholds of 18.5, 24 and 28. If either field fails to parse, the
 * click leaves the previous result on screen.
 */
package com.bytedance.android.fragment

import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bytedance.android.databinding.AuditFragmentToolBinding
import com.bytedance.android.libui.ui.fragment.AppBaseFragment

import kotlin.math.pow
import kotlin.math.round

class AuditFragmentTool : AppBaseFragment<AuditFragmentToolBinding>() {
    override fun init() {
        getBinding()?.apply {
            btnCalcBmi.setOnClickListener {
                val height = edtHeight.text.toDoubleOrNull()
                if (height != null) {
                    val weight = edtWeight.text.toDoubleOrNull()
                    if (weight != null) {
                        val bmi = calculateBMI(height, weight)
                        val category = getBMICategory(bmi)
                        tvBmiResult.text = bmi.toString()
                        tvCategory.text = category

                    }
                }
            }
        }
    }

    override fun inflateViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup?
    ) = AuditFragmentToolBinding.inflate(layoutInflater)

    private fun calculateBMI(height: Double, weight: Double): Double {
        // Height is turned into metres first: 170 cm and 65 kg give 65 / 2.89 = 22.49, and
        // rounding 224.9 gives 22.5.
        val bmi = weight / ((height / 100.0).pow(2))
        return round(bmi * 10.0) / 10.0
    }

    private fun getBMICategory(bmi: Double): String {
        // Each bound goes to the next band up, so exactly 18.5 is in the second band, 24.0 in the
        // third, and 28.0 or more in the last.
        return when {
            bmi < 18.5 -> "偏瘦"
            bmi < 24.0 -> "正常"
            bmi < 28.0 -> "过重"
            else -> "肥胖"
        }
    }


    private fun Editable.toDoubleOrNull() =
        try {
            this.toString().toDouble()
        } catch (e: Exception) {
            null
        }
}
