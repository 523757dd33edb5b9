/*
 * Shows per-app mobile data usage for a period picked from a radio group, but only once a SIM is
 * present and both usage access and READ_PHONE_STATE are granted. onResume calls checkAppStatus,
 * which either shows an error hint through setError or reveals the list and calls
 * handleAppTrafficData. That method loads the list in a coroutine on the first fetch and filters
 * the loaded data otherwise, and both paths report the row count to handleLoading. The enable
 * button goes through checkSelfPermission, which opens a usage-access settings dialog or the
 * runtime request. The request is limited by a denial count kept in memory and in prefs, and the
 * launcher result calls checkAppStatus again on a grant.
 */
package com.bytedance.android.fragment

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.R
import com.bytedance.android.activity.AuditAppUsageDetailsActivity
import com.bytedance.android.activity.AuditDataConfigActivity
import com.bytedance.android.adapters.AppTrafficAdapter
import com.bytedance.android.databinding.AuditFragmentHomeBinding
import com.bytedance.android.libui.ui.dialog.ConfirmDialog
import com.bytedance.android.libui.ui.dialog.DescriptionDialog
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.AppTrafficUtils
import com.bytedance.android.libui.utils.PermissionHintMessage
import com.bytedance.android.libui.utils.PrefsUtils

import kotlinx.coroutines.launch

/**
 * Fields are set in init, and permissionLauncher must be registered there, before the fragment is
 * started, as registerForActivityResult requires.
 */
class AuditFragmentHome : AppBaseFragment<AuditFragmentHomeBinding>() {
    private lateinit var descriptionDialog: DescriptionDialog
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    /**
     * Index of the checked radio button, 0 until the first change; it picks the DateType and is
     * also passed to the details screen.
     */
    private var selectedTab = 0
    private lateinit var trafficUtils: AppTrafficUtils
    /**
     * Only written, each time just before it is passed to setError.
     */
    private var errorState = PermissionHintMessage.APP_OPS_NOT_ALLOWED
    private lateinit var appTrafficAdapter: AppTrafficAdapter
    /**
     * Denials counted by this instance only, so it restarts at 0 when the fragment is recreated;
     * the prefs key keeps the count across instances.
     */
    private var permissionsFrequency = 0
    /**
     * Kept so a second tap does not stack another dialog while one is still showing.
     */
    private var appOpsPermissionDialog: ConfirmDialog? = null

    override fun init() {
        descriptionDialog = DescriptionDialog(
            requireContext(),
            title = "电话权限使用说明",
            description = "开启电话读取权限，获取手机流量使用信息"
        )
        setUpPermissionLauncher()
        trafficUtils = AppTrafficUtils(requireContext())
        // The adapter hands back the tapped row's package name, which opens the details screen for
        // it.
        appTrafficAdapter = AppTrafficAdapter { packageName ->
            val intent = Intent(
                requireContext(),
                AuditAppUsageDetailsActivity::class.java
            ).apply {
                putExtra(AuditAppUsageDetailsActivity.PACKAGE_NAME, packageName)
                // date_type carries the tab index, the same index used to pick the DateType.
                putExtra(AuditAppUsageDetailsActivity.DATE_TYPE, selectedTab)
            }
            startActivity(intent)
        }
        getBinding()?.apply {
            rvTraffic.adapter = appTrafficAdapter
            // Every child is visited so each background is refreshed, with the checked one getting
            // its image and the rest null; checking the second child sets selectedTab to 1.
            radioTraffic.setOnCheckedChangeListener { radioGroup, _ ->
                for (i in 0 until radioGroup.childCount) {
                    val button = radioGroup.getChildAt(i) as RadioButton
                    if (button.isChecked) {
                        selectedTab = radioGroup.indexOfChild(button)
                    }
                    button.background = getRbBackground(button.isChecked, button.id)
                }
                // Returns at once without permissions, so switching tabs then changes only the
                // buttons.
                handleAppTrafficData()
            }
            btnEnable.setOnClickListener { checkSelfPermission() }
            goTrafficConfig.setOnClickListener {
                if (!hasRequiredPerms()) {
                    Toast.makeText(requireContext(), "请先授予权限", Toast.LENGTH_SHORT).show()
                } else {
                    AuditDataConfigActivity.start(requireContext())
                }
            }
        }
    }

    /**
     * Maps the checked button's id to the left, middle or right selected image, and any id other
     * than rb_today or rb_week gets the right one; null clears the background of unchecked
     * buttons.
     */
    private fun getRbBackground(isChecked: Boolean, buttonId: Int): Drawable? {
        return if (isChecked) {
            ContextCompat.getDrawable(
                requireContext(), when (buttonId) {
                    R.id.rb_today -> R.mipmap.audit_left_sel
                    R.id.rb_week -> R.mipmap.audit_middle_sel
                    else -> R.mipmap.audit_right_sel
                }
            )
        } else null
    }


    private fun handleAppTrafficData() {
        if (!hasRequiredPerms()) return
        // The adapter decides whether data must be loaded; otherwise the loaded list is only
        // filtered again for the new DateType.
        if (appTrafficAdapter.shouldFetch()) {
            handleLoading(true, false)
            // The load runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
            lifecycleScope.launch {
                val trafficList = trafficUtils.loadAppTrafficList()
                // selectedTab is the index of the checked radio button, so the group's child order
                // must match DateType's declaration order; an extra child would index past
                // the enum.
                val type = AppTrafficUtils.DateType.values()[selectedTab]
                // Only the row count from the callback is used, and zero rows switch to the empty
                // layout.
                appTrafficAdapter.setTrafficList(trafficList, type) { count, _ ->
                    handleLoading(false, count == 0)
                }
            }
        } else {
            appTrafficAdapter.performFilter(AppTrafficUtils.DateType.values()[selectedTab]) { count, _ ->
                handleLoading(false, count == 0)
            }
        }
    }

    /**
     * Loading shows only the loading layout; once finished, zero rows show the empty layout and
     * one or more rows show the list.
     */
    internal fun handleLoading(isLoading: Boolean, isEmpty: Boolean) {
        getBinding()?.apply {
            rvTraffic.isVisible = !isLoading && !isEmpty
            emptyLayout.isVisible = isEmpty
            loadingLayout.isVisible = isLoading
        }
    }

    /**
     * Reads the usage-stats app op for this uid and package, and always returns true below M. Only
     * MODE_ALLOWED counts as granted, so MODE_DEFAULT reads as not granted. From Q the
     * unsafeCheckOpNoThrow call is used, and the suppression covers the older deprecated call.
     */
    @Suppress("DEPRECATION")
    private fun hasReadNetworkStatsPermission(): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt < Build.VERSION_CODES.M) return true
        val appOpsManager: AppOpsManager =
            requireContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = if (sdkInt >= Build.VERSION_CODES.Q) appOpsManager.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), requireContext().packageName
        ) else appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), requireContext().packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    private fun hasReadPhoneStatePermission(): Boolean {
        val permissionState = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_PHONE_STATE
        )
        return permissionState == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Absent and unknown both count as no SIM, while any other state, such as locked or ready,
     * counts as present.
     */
    private fun hasSimCard(context: Context): Boolean {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.simState != TelephonyManager.SIM_STATE_ABSENT &&
                telephonyManager.simState != TelephonyManager.SIM_STATE_UNKNOWN
    }

    /**
     * Hides the list and shows the hint; the enable button is hidden for NO_SIM because no
     * permission request can fix a missing SIM.
     */
    private fun setError(message: PermissionHintMessage) {
        getBinding()?.apply {
            noPermissionLayout.isVisible = true
            tvErrorText.text = message.getText()
            rvTraffic.isVisible = false
            btnEnable.isVisible =
                message != PermissionHintMessage.NO_SIM
        }
    }

    /**
     * Used to gate loading and the config screen.
     */
    private fun hasRequiredPerms() =
        hasSimCard(requireContext()) && hasReadPhoneStatePermission() && hasReadNetworkStatsPermission()

    /**
     * The description dialog is shown together with the request, so it is dismissed on either
     * result. A grant re-runs checkAppStatus, and a denial shows the hint and counts the denial.
     */
    private fun setUpPermissionLauncher() {
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                descriptionDialog.dismiss()
                if (it) {
                    Log.d("TAG", "onRequestPermissionsResult: 用户已授予权限")
                    checkAppStatus()
                } else {
                    errorState = PermissionHintMessage.NO_READ_PHONE
                    setError(errorState)
                    permissionsFrequency++
                    if (permissionsFrequency == 2) {
                        PrefsUtils.putInt(
                            requireContext(),
                            "connect_permission_frequency",
                            permissionsFrequency
                        )
                    }
                    Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
                }
            }
    }

    /**
     * The parent is ignored and the binding is inflated without one.
     */
    override fun inflateViewBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup?
    ) = AuditFragmentHomeBinding.inflate(layoutInflater)

    /**
     * Re-checking here picks up access granted on the settings screen when the user returns.
     */
    override fun onResume() {
        super.onResume()
        checkAppStatus()
    }

    /**
     * The order of checks decides which hint wins: a missing SIM first, then usage access, then
     * the phone permission.
     */
    private fun checkAppStatus() {
        if (!hasSimCard(requireContext())) {
            errorState = PermissionHintMessage.NO_SIM
            setError(errorState)
            return
        } else if (!hasReadNetworkStatsPermission()) {
            errorState = PermissionHintMessage.APP_OPS_NOT_ALLOWED
            setError(errorState)
            return
        } else if (!hasReadPhoneStatePermission()) {
            errorState = PermissionHintMessage.NO_READ_PHONE
            setError(errorState)
            return
        }
        getBinding()?.apply {
            noPermissionLayout.isVisible = false
            rvTraffic.isVisible = true
        }
        // After the list is shown, so that the loading or empty state it sets stays.
        handleAppTrafficData()
    }

    /**
     * Each tap handles only the first missing permission, usage access before the phone
     * permission.
     */
    private fun checkSelfPermission() {
        if (!hasReadNetworkStatsPermission()) {
            if (appOpsPermissionDialog?.isShowing == true) return
            appOpsPermissionDialog = ConfirmDialog(
                context = requireContext(),
                positiveClick = { startSettings() }
            )
            appOpsPermissionDialog?.show()
            return
        }
        if (!hasReadPhoneStatePermission()) {
            // The system request is only shown while fewer than two denials have been recorded
            val freq =
                PrefsUtils.getInt(requireContext(), "connect_permission_frequency")
            // Both counters must be below 2: with freq 0 and one denial in this instance the
            // request is shown, and after a second denial the toast is shown instead.
            if (freq < 2 && permissionsFrequency < 2) {
                permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                descriptionDialog.show()
            } else {
                PrefsUtils.putInt(requireContext(), "connect_permission_frequency", freq)
                Toast.makeText(
                    requireContext(),
                    "无法为您提供精准流量信息服务，\n请手动授予电话权限",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // Both permissions are held, so the button has nothing left to request.
            getBinding()?.btnEnable?.isVisible = false
        }
    }

    /**
     * Opens the usage-access settings for this package when an activity resolves for the intent,
     * and otherwise asks the user to open settings by hand.
     */
    private fun startSettings() {
        val settingsIntent = Intent(
            Settings.ACTION_USAGE_ACCESS_SETTINGS,
            Uri.fromParts("package", requireContext().packageName, null)
        )
        if (settingsIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(settingsIntent)
        } else {
            Toast.makeText(requireContext(), "请打开设置，授予流量查看权限", Toast.LENGTH_LONG).show()
        }
    }
}
