/*
 * Tests MainActivity1 under Robolectric, where the account to sign in with is passed through the
 * mi.account system property. With an account, the image is hidden and the game page for that uid
 * loads; without one, sign-in is cancelled. Page calls go through callBridge, and the logout and
 * back tests expect the process to exit with status 0.
 */
package com.dalvania.zl.game

import android.view.View
import com.dalvania.zl.dView.MainActivity1
import com.dalvania.zl.mi.R
import com.soldevel.sdk.ui.SoldeVelWebView
import com.xiaomi.gamecenter.sdk.MiCommplatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivity1Test {
    @After
    fun forgetAccount() {
        // System properties outlive a test in the same JVM, so the account is cleared to keep a
        // later start(null) unsigned.
        System.clearProperty("mi.account")
    }

    private fun start(account: String?): MainActivity1 {
        // With null the property stays unset, which the cancelled sign-in test relies on.
        account?.let { System.setProperty("mi.account", it) }
        val activity = Robolectric.buildActivity(MainActivity1::class.java).setup().get()
        idle()
        return activity
    }

    private fun MainActivity1.webView() = findViewById<SoldeVelWebView>(R.id.web_view)

    private fun MainActivity1.image() = findViewById<View>(R.id.image_view)

    @Test
    fun signInSwapsTheImageForTheGamePageOfTheAccount() {
        val activity = start("mi-1001")
        assertEquals(View.GONE, activity.image().visibility)
        assertEquals(View.VISIBLE, activity.webView().visibility)
        assertTrue(shadowOf(activity.webView()).lastLoadedUrl.endsWith("/uid/mi-1001"))
    }

    @Test
    fun cancelledSignInShowsItsToastAndKeepsTheImage() {
        val activity = start(null)
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.image().visibility)
        assertNull(shadowOf(activity.webView()).lastLoadedUrl)
    }

    @Test
    fun dopayAsksTheSdkForTheWholeAmountAndShowsTheUnpaidAnswer() {
        val activity = start("mi-1001")
        // The JSON uses the capitalised keys: CpTradeNo becomes the order id, CpFee the amount and
        // Body the user info.
        callBridge(activity.webView(), "dopay", """{"CpTradeNo":"order-7","CpFee":"6.9","Body":"60 gems"}""")

        val order = MiCommplatform.getInstance().lastBuyInfo
        assertEquals("order-7", order.cpOrderId)
        // The fee 6.9 reaches the SDK as the amount 6, so the fractional part is dropped rather
        // than rounded.
        assertEquals(6, order.amount)
        assertEquals("60 gems", order.cpUserInfo)
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutFromThePageEndsTheApp() {
        val activity = start("mi-1001")
        assertEndsApp { callBridge(activity.webView(), "logout") }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backEndsTheApp() {
        val activity = start("mi-1001")
        assertEndsApp {
            activity.onBackPressed()
            idle()
        }
        assertTrue(activity.isFinishing)
    }
}
