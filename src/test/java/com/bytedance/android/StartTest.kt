/*
 * Drives WelcomeActivity under Robolectric to check the start flow: the consent popup on first
 * run, no popup on later runs, and the agreement link that opens LibWebViewActivity. Each test
 * starts from cleared preferences and builds the activity. It then idles the main looper so posted
 * work runs before the popup or started intents are read. Popups are found through the application
 * shadow's latest popup window, and launches through the activity shadow's queue of started
 * activities.
 */
package com.bytedance.android

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.bytedance.android.app.ui.activity.WelcomeActivity
import com.bytedance.android.libui.ui.activity.AuditMainActivity
import com.bytedance.android.libui.ui.activity.LibWebViewActivity
import com.bytedance.android.libui.utils.AgreementUrls
import com.ruishiliuliangzhushou.wifl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * App start, the consent popup on first run, the agreement pages.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun clearPreferences() {
        // Clearing before each test removes the stored agreement flag, so no test inherits consent
        // from an earlier one.
        SPUtils.getInstance().clear(true)
    }

    /**
     * Yields null when no popup has been shown or the popup lacks that id; the second-run test
     * relies on this.
     */
    private fun popupView(id: Int): View? =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.findViewById(id)

    @Test
    fun firstRunAgreeStoresFlagAndOpensMainScreenOnce() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val text = popupView(R.id.spannable_text) as TextView
        assertTrue(text.text.contains(activity.getString(R.string.app_other_name)))

        popupView(R.id.tv_consent)!!.performClick()
        assertTrue(SPUtils.getInstance().getBoolean("sp_is_agree_policy"))
        // Idling five seconds lets a delayed launch of the main screen run before the
        // started-activity queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AuditMainActivity::class.java.name, started.component!!.className)
        // A second read returning null shows the main screen was started only once.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondRunShowsNoPopupAndOpensMainScreen() {
        // Presetting the flag makes this run act like one after the user has already agreed.
        SPUtils.getInstance().put("sp_is_agree_policy", true)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(popupView(R.id.tv_consent))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(AuditMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun agreementLinkOpensWebPageWithTitleAndAddress() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        popupView(R.id.privacy_policy_uri)!!.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        // The page is built from the very intent the link started, so its title and address come
        // from that intent.
        val page = Robolectric.buildActivity(LibWebViewActivity::class.java, intent).setup().get()
        assertEquals("隐私政策", page.findViewById<TextView>(com.bytedance.android.R.id.title).text)
        val url = shadowOf(page.findViewById<WebView>(com.bytedance.android.R.id.web_view)).lastLoadedUrl
        assertEquals(AgreementUrls.getPrivacyPolicyUrl(page), url)
        // The loaded address must carry the app id text that the app configures.
        assertTrue(url.contains("YOUR_APP_ID"))
    }
}
