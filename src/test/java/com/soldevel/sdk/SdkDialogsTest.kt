/*
 * Tests the SDK's real-name and customer-service dialogs over a plain FragmentActivity, with a
 * local SdkServer started signed out before each test. The real-name dialog is opened through
 * DHCoreSDK with a listener that records each outcome in results, so a test can see whether the
 * listener was called and how. Helpers click and fill views and then idle the main looper; answers
 * from the server are waited for with awaitMain.
 */
package com.soldevel.sdk

import android.app.Dialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.soldevel.sdk.CoreSupport.awaitMain
import com.soldevel.sdk.CoreSupport.idleMain
import com.soldevel.sdk.CoreSupport.signInWithQQ
import com.soldevel.sdk.CoreSupport.startServer
import com.soldevel.sdk.api.DHCoreSDK
import com.soldevel.sdk.common.DHSDKHelp
import com.soldevel.sdk.listener.IDHCommonResultListener
import com.soldevel.sdk.ui.DHWebActivity
import com.soldevel.sdk.ui.user.DHServiceDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sdkserver.SdkServer

/** The real-name and service dialogs of the SDK, shown over a game's activity. */
@RunWith(RobolectricTestRunner::class)
class SdkDialogsTest {
    private lateinit var server: SdkServer
    private lateinit var activity: FragmentActivity
    /**
     * Holds "success" or "fail" for each listener call, in order; it starts empty in each test
     * because JUnit builds a new instance per test.
     */
    private val results = mutableListOf<String>()

    @Before
    fun start() {
        server = startServer()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun showRealName(): Dialog {
        DHCoreSDK.showRealNameAttestation(activity, object : IDHCommonResultListener {
            override fun onSuccess() {
                results.add("success")
            }

            override fun onFail() {
                results.add("fail")
            }
        })
        idleMain()
        // Returns the dialog that the call showed, since Robolectric records the latest one.
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        idleMain()
    }

    private fun Dialog.fill(name: String, idCard: String) {
        findViewById<EditText>(R.id.edit_real_name).setText(name)
        findViewById<EditText>(R.id.edit_id_card).setText(idCard)
    }

    @Test
    fun realNameChecksTheAgreementNameAndIdBeforeAsking() {
        val dialog = showRealName()
        // Pressing the button before ticking the agreement only gives the agreement hint.
        dialog.click(R.id.tv_btn_attestation)
        assertEquals(activity.getString(R.string.str_agree_hint), ShadowToast.getTextOfLatestToast())
        dialog.click(R.id.lay_agreement)
        val ticked = dialog.findViewById<ImageView>(R.id.img_select).drawable
        // The tick image switching to the selected drawable shows that the agreement is now
        // ticked.
        assertEquals(R.mipmap.ic_select_on, shadowOf(ticked).createdFromResId)
        // Each case fixes one more field: no name, then no ID number, then a 14-character number.
        // The 14-character number is refused for its format, while the 18-character one used below
        // is accepted.
        for ((name, idCard, refusal) in listOf(
            Triple("", "", "请输入真实姓名"),
            Triple("张三", "", "请输入身份证号码"),
            Triple("张三", "11010119900307", "身份证号码格式有误"))) {
            dialog.fill(name, idCard)
            dialog.click(R.id.tv_btn_attestation)
            assertEquals(refusal, ShadowToast.getTextOfLatestToast())
        }
        // None of these refusals reached the listener, so no outcome was reported.
        assertTrue(results.isEmpty())
    }

    @Test
    fun realNameSuccessMarksTheCachedUserAndCloses() {
        // Sign-in comes first, because the result is written both to the cached user and to that
        // user's account on the server.
        val user = signInWithQQ()
        val dialog = showRealName()
        dialog.click(R.id.lay_agreement)
        dialog.fill("张三", "110101199003070011")
        dialog.click(R.id.tv_btn_attestation)
        awaitMain { results.isNotEmpty() }
        assertEquals(listOf("success"), results)
        assertEquals(1, DHCoreSDK.getCacheUserInfo()!!.isRealAuth)
        assertEquals("张三", DHCoreSDK.getCacheUserInfo()!!.realname)
        assertEquals(1, server.accounts[user.userid]!!.isRealAuth)
        assertEquals("认证完成", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun realNameRefusedByTheServerCallsOnFailAndToasts() {
        // Another account already holding the same ID number makes the server refuse the request.
        server.accounts["other"] = SdkServer.Account().apply {
            userid = "other"; username = "other"; idCard = "110101199003070011"
        }
        signInWithQQ()
        val dialog = showRealName()
        dialog.click(R.id.lay_agreement)
        dialog.fill("张三", "110101199003070011")
        dialog.click(R.id.tv_btn_attestation)
        awaitMain { results.isNotEmpty() }
        assertEquals(listOf("fail"), results)
        assertEquals("该身份证已被认证", ShadowToast.getTextOfLatestToast())
        // On refusal, the cached user stays unverified and the dialog stays open for another try.
        assertEquals(0, DHCoreSDK.getCacheUserInfo()!!.isRealAuth)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun realNameLinksOpenTheConfiguredPages() {
        val agreement = showRealName().findViewById<TextView>(R.id.tv_agreement)
        // The clickable spans are paired by order with the agreement and privacy urls from the
        // config, so each link must open DHWebActivity with its own url.
        val links = (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java)
        val config = DHCoreSDK.getSDKConfig()!!
        for ((link, url) in links.zip(listOf(config.agreement, config.privacy))) {
            link.onClick(agreement)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(DHWebActivity::class.java.name, started.component!!.className)
            assertEquals(url, started.getStringExtra("url"))
        }
    }

    @Test
    fun serviceShowsTheServersContactsAndKeepsThem() {
        // Clearing the kept service number makes the dialog fetch its contacts from the server
        // instead of reusing them.
        DHSDKHelp.getInstance().serviceNum = null
        DHServiceDialogFragment().showDialog(activity.supportFragmentManager)
        idleMain()
        val dialog = ShadowDialog.getLatestDialog()
        // The QQ field is filled only after the server answers, so it is awaited before the phone
        // is read.
        awaitMain { dialog.findViewById<TextView>(R.id.tv_qq).text.isNotEmpty() }
        assertEquals(server.serviceMobile, dialog.findViewById<TextView>(R.id.tv_phone).text.toString())

        dialog.click(R.id.lay_btn_service_phone)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + server.serviceMobile, dial.dataString)
        dialog.click(R.id.lay_btn_service_qq)
        // The QQ button starts an intent whose data holds the QQ number as uin.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.contains("uin=" + server.serviceQq))
        dialog.click(R.id.btn_close)
        assertFalse(dialog.isShowing)

        val firstQq = server.serviceQq
        // The server's QQ is changed before a second dialog opens. The dialog still shows the
        // first number, so the contacts were kept from the first fetch.
        server.serviceQq = "999999"
        DHServiceDialogFragment().showDialog(activity.supportFragmentManager)
        idleMain()
        assertEquals(firstQq, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_qq).text.toString())
    }

    @Test
    fun aDialogShownTwiceAtOnceIsAddedOnceAndShowsAgainAfterClosing() {
        val dialog = DHServiceDialogFragment()
        // Both calls happen before the looper idles, while the first add is still pending. The
        // dialog must be added only once, and after dismissing it, it shows again.
        dialog.showDialog(activity.supportFragmentManager)
        dialog.showDialog(activity.supportFragmentManager)
        idleMain()
        dialog.dismissDialog()
        idleMain()
        dialog.showDialog(activity.supportFragmentManager)
        idleMain()
        assertTrue(dialog.isAdded)
    }
}
