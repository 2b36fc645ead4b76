/*
 * Drives the splash start-up under Robolectric. On a fresh install the splash shows the agreement
 * dialog; agreeing records the choice and starts MainActivity1, disagreeing opens a cancel dialog
 * whose title ends the process, and the agreement link opens WebActivity. The helpers start
 * activities or click views and then idle the main looper, so posted work such as showing a dialog
 * or starting an activity has run before the assertions read it.
 */
package com.dalvania.zl

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import app.prefs.UserPrefs
import app.ui.dialog.AgreementCancelDialog
import com.dalvania.zl.dView.MainActivity1
import com.dalvania.zl.dView.SplashActivity
import com.dalvania.zl.dView.WebActivity
import com.dalvania.zl.game.assertEndsApp
import com.dalvania.zl.mi.R
import com.xiaomi.gamecenter.sdk.MiCommplatform
import dialog.AgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun firstOpen() {
        // PrefsStore keeps its store across tests in one JVM: start each test as a fresh install.
        UserPrefs.getInstance().setFirstOpen(true)
        // The agreed flag also lives on a shared instance, so it is reset along with first-open;
        // otherwise a test that agreed earlier would skip the dialog.
        MiCommplatform.getInstance().userAgreed = false
    }

    private fun startSplash(): Activity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shownAgreement(): AgreementDialog {
        // Takes the most recent dialog Robolectric recorded and fails unless it is an
        // AgreementDialog that is showing.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is AgreementDialog && dialog.isShowing)
        return dialog as AgreementDialog
    }

    @Test
    fun firstOpenShowsTheAgreement() {
        startSplash()
        shownAgreement()
    }

    @Test
    fun agreeRemembersTheFirstOpenAndOpensTheGame() {
        val splash = startSplash()
        val agreement = shownAgreement()
        click(agreement.findViewById(R.id.agree_button))

        assertFalse(agreement.isShowing)
        assertFalse(UserPrefs.getInstance().isFirstOpen())
        assertTrue(MiCommplatform.getInstance().userAgreed)
        assertEquals(MainActivity1::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)

        // A second splash after agreeing shows no new dialog, since the latest dialog is still the
        // dismissed one, and MainActivity1 starts directly.
        val next = startSplash()
        assertSame(agreement, ShadowDialog.getLatestDialog())
        assertEquals(MainActivity1::class.java.name, shadowOf(next).nextStartedActivity.component?.className)
    }

    @Test
    fun disagreeShowsTheCancelDialogWhoseTitleEndsTheApp() {
        val splash = startSplash()
        val agreement = shownAgreement()
        click(agreement.findViewById(R.id.disagree_button))
        val cancel = ShadowDialog.getLatestDialog()
        assertTrue(cancel is AgreementCancelDialog && cancel.isShowing)

        // The title of the cancel dialog, not a button, is what ends the app; assertEndsApp passes
        // only for exit status 0.
        assertEndsApp { cancel.findViewById<View>(R.id.title_text).performClick() }
        assertFalse(cancel.isShowing)
        // Disagreeing leaves first-open set, so tapping the splash image afterwards brings up a
        // fresh agreement dialog rather than the old instance.
        assertTrue(UserPrefs.getInstance().isFirstOpen())

        click(splash.findViewById(R.id.splash_image))
        assertTrue(shownAgreement() !== agreement)
    }

    @Test
    fun agreementLinkOpensWebActivityWithItsTitleAndUrl() {
        val splash = startSplash()
        click(shownAgreement().findViewById(R.id.agreement_link))

        val intent = shadowOf(splash).nextStartedActivity
        val url = splash.getString(R.string.sdk_agreement_url)
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        assertEquals("用户协议", intent.getStringExtra("title"))
        assertEquals(url, intent.getStringExtra("url"))

        // The started intent is fed back in to build the web page, which checks that the title and
        // url extras are read exactly as they were sent.
        val page = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("用户协议", page.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.findViewById<WebView>(R.id.web_view).settings.mixedContentMode)
    }

    @Test
    fun webActivityLoadsAnEmptyUrlWhenNoneIsGiven() {
        // An intent with no extras still builds the page, and the web view then loads the empty
        // string.
        val page = Robolectric.buildActivity(WebActivity::class.java, Intent()).setup().get()
        assertEquals("", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
