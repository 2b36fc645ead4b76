/*
 * Tests MainActivity against a local SdkServer. Before each test the SDK is signed out, signed in
 * again through QQ, and the game page is opened for that cached user. The tests cover the page's
 * uid url and real-name prompt, role reports reaching the server, the pay dialog, the logout and
 * back dialogs, and DHWebActivity. Server calls finish on another thread and are posted back, so
 * checks on their results go through awaitMain, while page calls use callBridge and then idle.
 */
package com.dalvania.zl.game

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import app.ui.dialog.LogoutDialog
import com.dalvania.zl.dView.MainActivity
import com.dalvania.zl.dView.SplashActivity
import com.dalvania.zl.mi.R
import com.soldevel.sdk.CoreSupport.awaitMain
import com.soldevel.sdk.api.DHCoreSDK
import com.soldevel.sdk.ui.DHWebActivity
import com.soldevel.sdk.ui.SoldeVelWebView
import com.soldevel.sdk.ui.user.DHPayDialogFragment
import com.soldevel.sdk.ui.user.DHRealAttestationDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sdkserver.SdkServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: SdkServer
    private lateinit var activity: MainActivity

    /** The game signs its player in through the SDK (QQ), then opens its page. */
    @Before
    fun signInAndOpen() {
        val app = RuntimeEnvironment.getApplication()
        // The server gets the same app id and key strings that the SDK config is built from.
        server = SdkServer.start(app.getString(R.string.sdk_app_id), app.getString(R.string.sdk_app_key))
        // Signing out first drops any user cached by an earlier test, so the wait below sees only
        // this test's sign-in.
        DHCoreSDK.loginOut()
        DHCoreSDK.loginWithQQ("qq-open-1", "Player", "")
        awaitMain { DHCoreSDK.getCacheUserInfo() != null }
        // The activity is built only after the cached user exists, because the page url it loads
        // ends with that user's id.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun webView() = activity.findViewById<SoldeVelWebView>(R.id.web_view)

    /**
     * True when any fragment of the activity is of the given type; this is how the SDK's dialog
     * fragments are detected.
     */
    private fun shows(type: Class<*>) = activity.supportFragmentManager.fragments.any { type.isInstance(it) }

    /**
     * Both exit paths share this dialog and differ only in the message; the cancel button carries
     * the exit label checked here.
     */
    private fun shownLogoutDialog(message: String): LogoutDialog {
        val dialog = ShadowDialog.getLatestDialog() as LogoutDialog
        assertTrue(dialog.isShowing)
        assertEquals(message, dialog.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("退出", dialog.findViewById<TextView>(R.id.cancel_button).text.toString())
        return dialog
    }

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    @Test
    fun openLoadsTheGameOfTheCachedUserAndAsksForTheRealName() {
        val userId = DHCoreSDK.getCacheUserInfo()!!.userid
        assertTrue(shadowOf(webView()).lastLoadedUrl.endsWith("/uid/$userId"))
        // The container's top padding equals the status bar height, so the page sits below the
        // status bar.
        assertEquals(activity.getStatusBarHeight(), activity.findViewById<View>(R.id.container).paddingTop)
        assertTrue(shows(DHRealAttestationDialogFragment::class.java))
    }

    @Test
    fun roleReportsReachTheServer() {
        callBridge(webView(), "docreaterole", """{"roleid":"r1","rolename":"Hero","serverid":"s1","rolelevel":"1"}""")
        // Each report is awaited until the server's stored level changes, first to 1 and then to
        // 2, which shows that the update reached the same role.
        awaitMain { server.roles["r1"]?.get("level") == "1" }
        callBridge(webView(), "doupdaterole", """{"roleid":"r1","rolename":"Hero","serverid":"s1","rolelevel":"2"}""")
        awaitMain { server.roles["r1"]?.get("level") == "2" }
    }

    @Test
    fun dopayOpensTheSdkPayDialog() {
        callBridge(webView(), "dopay", """{"CpTradeNo":"order-8","CpFee":"6","ProductName":"60 gems"}""")
        assertTrue(shows(DHPayDialogFragment::class.java))
    }

    @Test
    fun logoutDialogExitSignsOutAndOpensSplashAndTheOtherButtonOnlyCloses() {
        callBridge(webView(), "logout")
        val stay = shownLogoutDialog("确定退出当前账号吗？")
        // Confirm only closes the dialog: the user stays cached and no activity starts. Cancel, on
        // the second logout, signs out and starts SplashActivity.
        click(stay.findViewById(R.id.confirm_button))
        assertFalse(stay.isShowing)
        assertNotNull(DHCoreSDK.getCacheUserInfo())
        assertNull(shadowOf(activity).nextStartedActivity)

        callBridge(webView(), "logout")
        click(shownLogoutDialog("确定退出当前账号吗？").findViewById(R.id.cancel_button))
        assertNull(DHCoreSDK.getCacheUserInfo())
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun backAsksAndItsExitEndsTheApp() {
        activity.onBackPressed()
        idle()
        val dialog = shownLogoutDialog("确定退出游戏吗？")
        // From the back dialog, the same cancel button ends the process instead of signing out.
        assertEndsApp { dialog.findViewById<View>(R.id.cancel_button).performClick() }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun webPageShowsItsTitleLoadsItsUrlKeepsLinksAndBackFinishes() {
        DHWebActivity.start(activity, "用户协议", "http://127.0.0.1/agreement")
        // start records its intent on the game activity, and that intent is then used to build the
        // web page.
        val page = Robolectric.buildActivity(DHWebActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val web = page.findViewById<WebView>(R.id.web_view)
        assertEquals("用户协议", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("http://127.0.0.1/agreement", shadowOf(web).lastLoadedUrl)
        // an https page gets no http scripts
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)

        // A main-frame GET with a gesture, the way a tapped link would arrive.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://127.0.0.1/privacy")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning true means the client handled the link itself, here by loading it in the same
        // web view.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, link))
        assertEquals("http://127.0.0.1/privacy", shadowOf(web).lastLoadedUrl)

        page.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(page.isFinishing)
    }
}
