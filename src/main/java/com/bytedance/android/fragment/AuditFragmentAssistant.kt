/*
 * Assistant tab that shows a joke and links to the eye exercise and water record screens. init
 * fetches the first joke and wires the three buttons. Each fetch runs as a coroutine on
 * lifecycleScope, toggles showLoading around JokeManager.getNextJoke and writes the result to
 * tvJoke.
 */
package com.bytedance.android.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.bytedance.android.activity.AuditDailyWaterRecordActivity
import com.bytedance.android.activity.AuditEyeExerciseActivity
import com.bytedance.android.databinding.AuditFragmentAssistantBinding
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.utils.JokeManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 小秘书
 */
class AuditFragmentAssistant : AppBaseFragment<AuditFragmentAssistantBinding>() {

    /**
     * The returned Job is not kept, so each Next tap starts a separate fetch, and whichever
     * finishes last sets the text.
     */
    private fun getJokeFromApi(): Job {
        return lifecycleScope.launch {
            showLoading(true)
            val joke = JokeManager.getNextJoke()
            showLoading(false)
            // binding is nullable, so the result is dropped instead of crashing if it is null when
            // the joke arrives.
            binding?.tvJoke?.text = joke
        }

    }


    private fun onNextClick(view: View) {
        getJokeFromApi()
    }

    private fun onEyeExerciseClick(view: View) {
        AuditEyeExerciseActivity.start(requireContext())

    }

    private fun onWaterRecordClick(view: View) {
        AuditDailyWaterRecordActivity.start(requireContext())

    }


    /**
     * The loading indicator and the joke text are shown alternately, never both at once.
     */
    private fun showLoading(isLoading: Boolean) {
        binding?.let {
            it.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
            it.tvJoke.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }

    override fun init() {
        getJokeFromApi()

        binding?.let {
            it.btnNext.setOnClickListener { view -> onNextClick(view) }
            it.goEyeExercise.setOnClickListener { view -> onEyeExerciseClick(view) }
            it.goWaterRecord.setOnClickListener { view -> onWaterRecordClick(view) }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): AuditFragmentAssistantBinding {
        return AuditFragmentAssistantBinding.inflate(inflater)
    }
}
