/*
 * Drives the SDK's login dialog under Robolectric, against the SdkServer that each test starts.
 * Each test builds an AppCompatActivity. open() initialises DHCoreSDK, calls showLoginView with
 * the shared listener and returns the DHLoginDialogFragment found by tag. Tests fill the
 * data-bound fields with type() and tap views through tap(), which clicks and then idles the main
 * thread. They then check the toasts, which dialogs are added or gone, the accounts the server
 * holds, and what the listener put in taps and signedIn. Child dialogs such as register,
 * forgot-password and service are looked up in the login dialog's own child fragment manager.
 */
package com.soldevel.sdk.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.soldevel.sdk.CoreSupport.awaitMain
import com.soldevel.sdk.CoreSupport.idleMain
import com.soldevel.sdk.CoreSupport.startServer
import com.soldevel.sdk.R
import com.soldevel.sdk.api.DHCoreSDK
import com.soldevel.sdk.api.config.DHConfig
import com.soldevel.sdk.bean.UserInfoBean
import com.soldevel.sdk.listener.IDHLoginViewListener
import com.soldevel.sdk.ui.DHWebActivity
import com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment
import com.soldevel.sdk.ui.user.DHForgotPwdDialogFragment1
import com.soldevel.sdk.ui.user.DHLoginDialogFragment
import com.soldevel.sdk.ui.user.DHRegisterDialogFragment
import com.soldevel.sdk.ui.user.DHServiceDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sdkserver.SdkServer

/** The SDK login view as DHCoreSDK.showLoginView shows it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginViewTest {
    private lateinit var server: SdkServer
    private lateinit var activity: AppCompatActivity
    /**
     * Holds the names of the listener calls that carry no data, in the order they came, so a test
     * can compare the whole sequence; signedIn keeps the user of the latest onLoginSuccess and
     * stays null until one arrives.
     */
    private val taps = mutableListOf<String>()
    private var signedIn: UserInfoBean? = null
    /**
     * The one listener that every open() hands to showLoginView; taps and signedIn are the only
     * way the tests see what the login view reports.
     */
    private val listener = object : IDHLoginViewListener {
        override fun onBackClick() { taps += "back" }
        override fun onLoginSuccess(userInfoBean: UserInfoBean) { signedIn = userInfoBean }
        override fun onQQClick() { taps += "qq" }
        override fun onWeChatClick() { taps += "wechat" }
    }

    @Before
    fun start() {
        server = startServer()
        // setup() takes the activity through create, start and resume, so the login dialog has a
        // live fragment manager to be added to.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        // System properties last for the whole JVM, so the onekey.phone number that the one-key
        // test sets is removed here before the next test.
        System.clearProperty("onekey.phone")
        server.stop()
    }

    /**
     * Initialises the SDK again on every call, so the second open() in the QQ test runs under the
     * new config. thirdParty turns on QQ and WeChat login together, and the agreement and privacy
     * URLs are the ones the link test expects.
     */
    private fun open(thirdParty: Boolean = false): DHLoginDialogFragment {
        val app = RuntimeEnvironment.getApplication()
        DHCoreSDK.initDHSDK(app, DHConfig.Builder().setAgreement("http://agree.example/")
            .setPrivacy("http://privacy.example/").setOneKeyPhoneKey("key")
            .setNeedQQLogin(thirdParty).setNeedWechatLogin(thirdParty)
            .build(app.getString(R.string.sdk_app_id), app.getString(R.string.sdk_app_key), "1"))
        DHCoreSDK.showLoginView(activity, listener)
        // Lets the main-thread work queued by showLoginView run before the lookup; the !! fails
        // the test at once if no login dialog was added.
        idleMain()
        return shown(activity.supportFragmentManager)!!
    }

    /**
     * Looks a dialog up by its class's simple name as tag and gives null when none is there, which
     * the tests use to check that a dialog closed.
     */
    private inline fun <reified F : Fragment> shown(manager: FragmentManager) =
        manager.findFragmentByTag(F::class.java.simpleName) as F?

    private fun tap(view: View) {
        // Idling after the click runs what the click posted, so the next step sees the new toast,
        // fragment or visibility.
        view.performClick()
        idleMain()
    }

    /**
     * setText replaces the whole text, so typing into a field again overwrites the old value, as
     * with the wrong password and then the right one.
     */
    private fun TextView.type(text: String) = setText(text)

    /**
     * Puts an account straight into the server's map, skipping registration. The userid is 90
     * followed by the current count, so with an empty map the first is 900 and the second 901. The
     * object returned is the one the server keeps, so later reads of it see the changes the server
     * makes.
     */
    private fun account(name: String, pwd: String, mobile: String = "") = SdkServer.Account().also {
        it.userid = "90${server.accounts.size}"; it.username = name; it.password = pwd; it.mobile = mobile
        server.accounts[it.userid] = it
    }

    /**
     * Matches only the latest toast, by exact text.
     */
    private fun awaitToast(text: String) = awaitMain { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun accountLoginSignsInCachesTheUserAndCloses() {
        val user = account("player01", "abc123")
        val login = open()
        login.mDataBind!!.apply {
            // The agreement box is ticked first because login is refused without it, as the order
            // test shows.
            tap(layAgreement)
            editAccount.type("player01"); editPwd.type("abc999")
            // A wrong password for an existing account must come back as the account-or-password
            // toast, with no sign-in.
            tap(tvBtnLogin)
            awaitToast("账号或密码错误")
            editPwd.type("abc123")
            tap(tvBtnLogin)
        }
        // The sign-in arrives after a server round trip, so the test waits for it rather than
        // checking straight after the tap.
        awaitMain { signedIn != null }
        assertEquals(user.userid, signedIn!!.userid)
        // Besides the listener, the SDK's user cache must hold the same user.
        assertEquals(user.userid, DHCoreSDK.getCacheUserInfo()!!.userid)
        assertNull(shown<DHLoginDialogFragment>(activity.supportFragmentManager))
    }

    @Test
    fun checksRefuseInTheirOrderBeforeAnythingIsSent() {
        val login = open()
        login.mDataBind!!.apply {
            editAccount.type("player01"); editPwd.type("abc123")
            tap(tvBtnLogin)
            // Each refusal's toast is read straight after the tap with no awaitMain, unlike the
            // server replies elsewhere; the agreement check comes before any field check.
            assertEquals(activity.getString(R.string.str_agree_hint), ShadowToast.getTextOfLatestToast())
            tap(layAgreement)
            editAccount.type("ab")
            tap(tvBtnLogin)
            assertEquals("请输入6至16位字母、数字或下划线账号", ShadowToast.getTextOfLatestToast())
            // An all-digit password is refused, so the password needs letters as well as digits.
            editAccount.type("player01"); editPwd.type("123456")
            tap(tvBtnLogin)
            assertEquals("请输入6至16位数字和字母密码", ShadowToast.getTextOfLatestToast())
            // Phone mode keeps the ticked agreement and checks the phone first, then the code.
            tap(tvBtnPhoneLogin)
            tap(tvBtnLogin)
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
            editPhone.type("13800000001")
            tap(tvBtnLogin)
            assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
            // The register dialog is a child of the login dialog, so it is looked up in login's
            // childFragmentManager.
            tap(tvBtnRegister)
        }
        shown<DHRegisterDialogFragment>(login.childFragmentManager)!!.mDataBind!!.apply {
            editAccount.type("ab")
            tap(tvBtnRegister)
            assertEquals("请输入6至16位字母、数字或下划线账号", ShadowToast.getTextOfLatestToast())
            editAccount.type("newbie01")
            tap(tvBtnRegister)
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
            editPhone.type("13700000003")
            tap(tvBtnRegister)
            assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
            // Register refuses a letters-only password too, and only once account, phone and code
            // are all filled.
            editCode.type("1234"); editPwd.type("abcdef")
            tap(tvBtnRegister)
            assertEquals("请输入6至16位数字和字母密码", ShadowToast.getTextOfLatestToast())
        }
        // None of the refused attempts created an account or signed anyone in.
        assertEquals(0, server.accounts.size)
        assertNull(signedIn)
    }

    @Test
    fun agreementLinksOpenTheConfiguredPages() {
        val text = open().mDataBind!!.tvAgreement
        // The links are the ClickableSpans of the agreement text, taken in text order.
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // Each span's onClick is expected to start one activity, and nextStartedActivity takes
        // these off the activity's queue in order.
        val opened = links.map { it.onClick(text); shadowOf(activity).nextStartedActivity }
        assertEquals(listOf(DHWebActivity::class.java.name), opened.map { it.component!!.className }.distinct())
        assertEquals(listOf("http://agree.example/", "http://privacy.example/"), opened.map { it.getStringExtra("url") })
        assertEquals(listOf("服务协议", "隐私政策"), opened.map { it.getStringExtra("title") })
    }

    @Test
    fun phoneLoginSendsACodeAndSignsInWithIt() {
        val login = open()
        login.mDataBind!!.apply {
            tap(tvBtnPhoneLogin)
            // Phone mode hides the account field as GONE and shows the phone field.
            assertEquals(listOf(View.GONE, View.VISIBLE), listOf(editAccount.visibility, editPhone.visibility))
            editPhone.type("13800000001")
            tap(tvBtnSendCode)
            awaitToast("验证码已发送")
            // The code is read from the server's record of the last code it made for that number.
            editCode.type(server.lastCode("13800000001"))
            // The agreement only has to be ticked by the time of the login tap.
            tap(layAgreement)
            tap(tvBtnLogin)
        }
        awaitMain { signedIn != null }
        assertEquals("13800000001", signedIn!!.mobile)
    }

    @Test
    fun oneKeyLoginSignsInTheGatewaysPhoneOrToastsItsFailure() {
        val login = open()
        login.mDataBind!!.apply {
            tap(layAgreement)
            tap(imgBtnPhone)
            // With onekey.phone unset, the one-key tap ends in the mobile-network toast and no
            // sign-in.
            awaitToast("移动网络未开启")
            System.setProperty("onekey.phone", "13900000002")
            // With the property set, a second tap signs in with exactly that number.
            tap(imgBtnPhone)
        }
        awaitMain { signedIn != null }
        assertEquals("13900000002", signedIn!!.mobile)
    }

    @Test
    fun qqAndWechatShowOnlyWhenTheConfigAsksAndCloseCloses() {
        open().mDataBind!!.apply {
            // Visibility is set on each button's parent, so the parents are checked; with
            // thirdParty false both stay GONE.
            assertEquals(listOf(View.GONE, View.GONE), listOf(imgBtnQq, imgBtnWechat).map { (it.parent as View).visibility })
            // Close removes the dialog without any listener call.
            tap(imgClose)
        }
        assertNull(shown<DHLoginDialogFragment>(activity.supportFragmentManager))
        open(thirdParty = true).mDataBind!!.apply {
            assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(imgBtnQq, imgBtnWechat).map { (it.parent as View).visibility })
            // The two taps only reach the listener; taps shows that they arrive in order and that
            // closing and reopening added nothing.
            tap(imgBtnQq); tap(imgBtnWechat)
        }
        assertEquals(listOf("qq", "wechat"), taps)
    }

    @Test
    fun serviceOpensTheServiceDialogAndBackGoesToTheGame() {
        val login = open()
        tap(login.mDataBind!!.ivBtnHelp)
        // The first service dialog is dismissed so that the second lookup can only find the one
        // opened by the other button.
        shown<DHServiceDialogFragment>(login.childFragmentManager)!!.dismissDialog()
        idleMain()
        tap(login.mDataBind!!.imgBtnService)
        shown<DHServiceDialogFragment>(login.childFragmentManager)!!
        // Back only calls onBackClick, so taps holds nothing but back.
        tap(login.mDataBind!!.imgBack)
        assertEquals(listOf("back"), taps)
    }

    @Test
    fun registerCreatesTheAccountAndSignsItIn() {
        val login = open()
        tap(login.mDataBind!!.tvBtnRegister)
        shown<DHRegisterDialogFragment>(login.childFragmentManager)!!.mDataBind!!.apply {
            editAccount.type("newbie01"); editPhone.type("13700000003"); editPwd.type("abc123")
            tap(tvBtnSendCode)
            // The server makes the code after the send tap, so the test waits for it before
            // reading it.
            awaitMain { server.lastCode("13700000003") != null }
            editCode.type(server.lastCode("13700000003"))
            tap(tvBtnRegister)
        }
        awaitMain { signedIn != null }
        assertEquals("newbie01", signedIn!!.username)
        // The server keeps the password as typed.
        assertEquals("abc123", server.accounts[signedIn!!.userid]!!.password)
        assertNull(shown<DHLoginDialogFragment>(activity.supportFragmentManager))
    }

    @Test
    fun forgotPasswordChecksTheCodeThenSetsTheNewPasswordForThatPhone() {
        val user = account("player02", "abc123", "13600000004")
        val login = open()
        tap(login.mDataBind!!.tvBtnForgotPwd)
        val forgot = shown<DHForgotPwdDialogFragment>(login.childFragmentManager)!!
        forgot.mDataBind!!.apply {
            editPhone.type("13600000004")
            tap(tvBtnSendCode)
            awaitToast("验证码已发送")
            // Appending 0 makes the code one digit longer, so it differs from the code that was
            // sent.
            editCode.type(server.lastCode("13600000004") + "0")
            tap(tvBtnForgotPwd)
            awaitToast("验证码错误")
            editCode.type(server.lastCode("13600000004"))
            tap(tvBtnForgotPwd)
        }
        // The new-password step is a child of the forgot dialog and shows only after the server
        // accepts the code.
        awaitMain { shown<DHForgotPwdDialogFragment1>(forgot.childFragmentManager) != null }
        shown<DHForgotPwdDialogFragment1>(forgot.childFragmentManager)!!.mDataBind!!.apply {
            // Both fields get the same new password, which meets the letters-and-digits rule.
            editPwd.type("new123"); editPwd1.type("new123")
            tap(tvBtnForgotPwd)
        }
        // user is the object in the server's map, so its password changes when the server sets it;
        // the forgot dialog must also be gone from login's child manager.
        awaitMain { user.password == "new123" && shown<DHForgotPwdDialogFragment>(login.childFragmentManager) == null }
    }
}
