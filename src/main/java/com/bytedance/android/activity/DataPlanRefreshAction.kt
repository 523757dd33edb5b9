/*
 * Wraps the config activity as a no-argument function so the dialog can reload the saved plan
 * label whenever it invokes it.
 */
package com.bytedance.android.activity

internal class DataPlanRefreshAction(
    private val activity: AuditDataConfigActivity
) : (() -> Unit) {
    override fun invoke() {
        activity.getDataPlan()
    }
}
