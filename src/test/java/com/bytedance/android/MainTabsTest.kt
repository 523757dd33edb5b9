package com.bytedance.android

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.bytedance.android.fragment.AuditFragmentAssistant
import com.bytedance.android.fragment.AuditFragmentHome
import com.bytedance.android.fragment.AuditFragmentTool
import com.bytedance.android.fragment.AuditMyFragment
import com.bytedance.android.libui.ui.activity.AuditMainActivity
import com.bytedance.android.libui.ui.activity.LibWebViewActivity
import com.bytedance.android.libui.utils.AgreementUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bottom tabs switch the fragments; the my tab opens the agreement pages.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Before
    fun publishNetworkStats() {
        ShadowNetworkStatsManager.install()
    }

    private fun visibleFragment(activity: AuditMainActivity) =
        activity.supportFragmentManager.fragments.single { it.isVisible }

    @Test
    fun tabsSwitchFragments() {
        val activity = Robolectric.buildActivity(AuditMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(visibleFragment(activity) is AuditFragmentHome)

        val tabs = mapOf(
            R.id.rb_assistant to AuditFragmentAssistant::class.java,
            R.id.rb_tool to AuditFragmentTool::class.java,
            R.id.rb_my to AuditMyFragment::class.java,
            R.id.rb_connect to AuditFragmentHome::class.java
        )
        for ((button, fragment) in tabs) {
            activity.findViewById<TextView>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(fragment, visibleFragment(activity).javaClass)
            assertTrue(visibleFragment(activity).requireView().isShown)
        }
        assertEquals(4, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun myTabRowOpensAgreementPage() {
        val activity = Robolectric.buildActivity(AuditMainActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.rb_my).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.tv_user_agreement).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        val page = Robolectric.buildActivity(LibWebViewActivity::class.java, intent).setup().get()
        assertEquals("用户协议", page.findViewById<TextView>(R.id.title).text)
        val url = shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertEquals(AgreementUrls.getUserAgreementUrl(page), url)
    }
}
