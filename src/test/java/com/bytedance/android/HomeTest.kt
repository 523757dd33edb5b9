package com.bytedance.android

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.activity.AuditAppUsageDetailsActivity
import com.bytedance.android.dialogs.DataLimitDialog
import com.bytedance.android.libui.ui.activity.AuditMainActivity
import com.bytedance.android.libui.ui.dialog.ConfirmDialog
import com.bytedance.android.libui.ui.dialog.DescriptionDialog
import com.bytedance.android.libui.utils.PermissionHintMessage
import com.bytedance.android.libui.utils.PreferenceUtils
import com.bytedance.android.libui.utils.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The home tab: permission hints, the app traffic ranking, the usage details and the
 * data plan. The device has a SIM, usage access, phone permission and traffic for two apps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStatsManager.ShadowNetworkStats::class])
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val now = System.currentTimeMillis()
    private val mb = 1024L * 1024

    @Before
    fun giveDevice() {
        ShadowNetworkStatsManager.install()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        for ((uid, name) in listOf(10101 to "video", 10102 to "music", 10103 to "idle")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.example.$name"
                applicationInfo = ApplicationInfo().apply {
                    packageName = "com.example.$name"
                    this.uid = uid
                    nonLocalizedLabel = name
                }
            })
        }
    }

    private fun setUsageAccess(mode: Int) =
        app.getSystemService(AppOpsManager::class.java)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    private fun giveTraffic() {
        ShadowNetworkStatsManager.records += listOf(
            ShadowNetworkStatsManager.Record(ConnectivityManager.TYPE_MOBILE, 10101, now - 1, 3 * mb),
            ShadowNetworkStatsManager.Record(ConnectivityManager.TYPE_MOBILE, 10102, now - 1, mb),
            ShadowNetworkStatsManager.Record(ConnectivityManager.TYPE_WIFI, 10101, now - 1, 5 * mb)
        )
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun openHome() = Robolectric.buildActivity(AuditMainActivity::class.java).setup()

    private fun rows(activity: AuditMainActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_traffic)
        return (0 until list.childCount).map {
            val row = list.getChildAt(it)
            row.findViewById<TextView>(R.id.app_name).text.toString() + " " +
                row.findViewById<TextView>(R.id.app_traffic).text
        }
    }

    private fun hint(activity: AuditMainActivity) = activity.findViewById<TextView>(R.id.tv_error_text).text.toString()

    @Test
    fun permissionHintsInCheckOrder() {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        setUsageAccess(AppOpsManager.MODE_IGNORED)
        val controller = openHome()
        val activity = controller.get()
        assertEquals(PermissionHintMessage.NO_SIM.getText(), hint(activity))
        assertFalse(activity.findViewById<View>(R.id.btn_enable).isShown)

        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        controller.pause().resume()
        assertEquals(PermissionHintMessage.APP_OPS_NOT_ALLOWED.getText(), hint(activity))
        val settings = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, Uri.fromParts("package", app.packageName, null))
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "UsageAccess" }
        })
        activity.findViewById<View>(R.id.btn_enable).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog is ConfirmDialog && dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        controller.pause().resume()
        assertEquals(PermissionHintMessage.NO_READ_PHONE.getText(), hint(activity))
        repeat(2) {
            activity.findViewById<View>(R.id.btn_enable).performClick()
            assertTrue(ShadowDialog.getLatestDialog() is DescriptionDialog)
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions.single())
            activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
            )
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
        assertEquals(2, PrefsUtils.getInt(app, "connect_permission_frequency"))
        activity.findViewById<View>(R.id.btn_enable).performClick()
        assertEquals("无法为您提供精准流量信息服务，\n请手动授予电话权限", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rankingByShareRefiltersOnTabSwitchAndOpensDetails() {
        giveTraffic()
        val activity = openHome().get()
        waitFor { rows(activity).size == 2 }
        assertEquals(listOf("video 3.00MB", "music 1.00MB"), rows(activity))
        val queries = ShadowNetworkStatsManager.summaryQueries

        activity.findViewById<View>(R.id.rb_month).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("video 3.00MB", "music 1.00MB"), rows(activity))
        assertEquals(queries, ShadowNetworkStatsManager.summaryQueries)

        activity.findViewById<RecyclerView>(R.id.rv_traffic).getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AuditAppUsageDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("com.example.music", intent.getStringExtra("package_name"))
        assertEquals(2, intent.getIntExtra("date_type", -1))
    }

    @Test
    fun noTrafficShowsEmptyState() {
        val activity = openHome().get()
        waitFor { activity.findViewById<View>(R.id.empty_layout).isShown }
        assertFalse(activity.findViewById<View>(R.id.rv_traffic).isShown)
    }

    @Test
    fun usageDetailsShowTrafficOpensNewestFirstAndTotal() {
        giveTraffic()
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        usage.addEvent("com.example.video", now - 5000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.video", now - 3000, UsageEvents.Event.MOVE_TO_BACKGROUND)
        usage.addEvent("com.example.music", now - 2500, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.video", now - 2000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.video", now - 1000, UsageEvents.Event.MOVE_TO_BACKGROUND)
        val intent = Intent(app, AuditAppUsageDetailsActivity::class.java)
            .putExtra("package_name", "com.example.video").putExtra("date_type", 2)
        val details = Robolectric.buildActivity(AuditAppUsageDetailsActivity::class.java, intent).setup().get()
        waitFor { details.findViewById<RecyclerView>(R.id.rv_events).childCount == 2 }

        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals("本月使用情况", text(R.id.title))
        assertEquals("video", text(R.id.tv_app_name))
        assertEquals("移动网络: 3.00MB", text(R.id.tv_mobile_used))
        assertEquals("WiFi: 5.00MB", text(R.id.tv_wifi_used))
        assertEquals("使用2次（最多展示20次）", text(R.id.tv_launch_count))
        val firstOpen = details.findViewById<RecyclerView>(R.id.rv_events).getChildAt(0)
            .findViewById<TextView>(R.id.tv_open_time).text
        assertEquals(SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault()).format(Date(now - 2000)), firstOpen)
        assertEquals("0分钟3秒", text(R.id.tv_total_usage))
    }

    @Test
    fun usageDetailsWithoutOpensOrWithBadExtras() {
        val intent = Intent(app, AuditAppUsageDetailsActivity::class.java)
            .putExtra("package_name", "com.example.idle").putExtra("date_type", 0)
        val details = Robolectric.buildActivity(AuditAppUsageDetailsActivity::class.java, intent).setup().get()
        waitFor { details.findViewById<View>(R.id.empty_layout).isShown }
        assertEquals("0分钟0秒", details.findViewById<TextView>(R.id.tv_total_usage).text.toString())

        for (bad in listOf(Intent().putExtra("date_type", 0), Intent().putExtra("package_name", "x").putExtra("date_type", 3))) {
            bad.setClass(app, AuditAppUsageDetailsActivity::class.java)
            assertTrue(Robolectric.buildActivity(AuditAppUsageDetailsActivity::class.java, bad).setup().get().isFinishing)
        }
    }

    @Test
    fun dataPlanShowsMonthUsageAndKeepsPlanOnBadInput() {
        giveTraffic()
        val home = openHome().get()
        home.findViewById<View>(R.id.go_traffic_config).performClick()
        val config = Robolectric.buildActivity(
            com.bytedance.android.activity.AuditDataConfigActivity::class.java, shadowOf(home).nextStartedActivity
        ).setup().get()
        assertEquals("4.00MB", config.findViewById<TextView>(R.id.tv_month_used_traffic).text.toString())

        val plan = config.findViewById<TextView>(R.id.tv_configure_traffic)
        for (input in listOf("1.5", "", "0", "abc", "1000")) {
            plan.performClick()
            val dialog = ShadowDialog.getLatestDialog() as DataLimitDialog
            dialog.findViewById<EditText>(R.id.edtDataPlan).setText(input)
            dialog.findViewById<View>(R.id.confirm_button).performClick()
            assertFalse(dialog.isShowing)
            assertEquals("1.50GB", plan.text.toString())
        }
        assertEquals(1610612736L, PreferenceUtils.get(config, "data_plan_new", -1L))
    }
}
