/*
 * Runs login, the game page and payment through MiCommplatform, with the game shown in a WebView.
 * initView shows the image view and calls miLogin; on code 0, onLoginResult passes the account uid
 * to loadGameUrl, which switches to the WebView, attaches the page listener and loads the game
 * URL. Pay requests from the page become a PayParam that is kept in payParam and handed to
 * startPayment, which calls miUniPay and reports the result as a toast. A back press and a logout
 * from the page both go through requestExit to miAppExit, and onExitResult may end the process.
 * Companion functions forward SDK callbacks to the private instance methods.
 */
package com.dalvania.zl.dView

import android.content.Intent
import android.view.View
import com.soldevel.sdk.bean.PayParam
import com.soldevel.sdk.bean.RoleParam
import com.soldevel.sdk.listener.IDHGameWebViewListener
import com.dalvania.zl.base.BaseActivity
import com.dalvania.zl.mi.R
import com.dalvania.zl.mi.databinding.ActivityMainBinding
import com.xiaomi.gamecenter.sdk.MiCommplatform
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo
import kotlin.system.exitProcess
import number.NumberParser
import util.ActivityStack
import util.AppManager
import app.util.LogUtil

class MainActivity1 : BaseActivity<ActivityMainBinding>() {

    /**
     * Holds the latest pay request from the page; each doPay overwrites it before reading it back.
     */
    private var payParam: PayParam? = null
    override fun getLayoutId() = R.layout.activity_main
    override fun initView() {
        ActivityStack.getInstance().addActivity(MainActivity1::class.java)
        showLoginView()
    }

    override fun onBackPressed() {
        requestExit()
    }

    private fun requestExit() {
        exitSdk()
    }

    private fun onRoleParamReceived(param: RoleParam) {
        // 角色参数回调
    }

    private fun startPayment(param: PayParam) {
        // A price that NumberParser cannot parse gives 0, so the order is sent with amount 0;
        // toInt drops any fraction, so a parsed 6.9 becomes 6.
        val price = NumberParser.parse(param.price) ?: 0
        val priceAmount = price.toInt()
        LogUtil.logError("支付金额：$priceAmount")
        val miBuyInfo = MiBuyInfo().apply {
            cpOrderId = param.orderId
            amount = priceAmount
            cpUserInfo = param.body
        }
        MiCommplatform.getInstance().miUniPay(this, miBuyInfo) { errorCode ->
            onPayResult(this, errorCode)
        }
    }

    private fun loadGameUrl(uid: String) {
        binding?.imageView?.visibility = View.GONE
        binding?.webView?.visibility = View.VISIBLE
        binding?.webView?.gameWebViewListener = object : IDHGameWebViewListener {
            override fun createRole(roleJson: String) {
                LogUtil.logError("roleJson：$roleJson")
                val roleParam = RoleParam(roleJson)
                dispatchRoleParam(this@MainActivity1, roleParam)
            }

            override fun updateRole(roleJson: String) {
            }

            override fun doPay(payJson: String) {
                LogUtil.logError("payJson：$payJson")
                setPayParam(this@MainActivity1, PayParam(payJson))
                LogUtil.logError("mPayParam：${getPayParam(this@MainActivity1)}")
                // The read-back returns the PayParam stored just above, so payment starts once for
                // every doPay call.
                getPayParam(this@MainActivity1)?.let { payParam ->
                    dispatchPayParam(this@MainActivity1, payParam)
                }
            }

            override fun logOut() {
                exitFromLogout(this@MainActivity1)
            }

        }
        val followUrl = "https://m.gameapi.example/channel/gameplay/game/1165/channelinfo/syxiaomi/platform/android/uid/" + uid
        LogUtil.logError(followUrl)
        binding?.webView?.loadUrl(followUrl)
    }

    /**
     * The image view stays in place of the WebView until a successful login makes loadGameUrl swap
     * them.
     */
    private fun showLoginView() {
        binding?.webView?.visibility = View.GONE
        binding?.imageView?.visibility = View.VISIBLE
        startLogin()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun exitSdk() {
        // 调用小米退出SDK
        MiCommplatform.getInstance().miAppExit(
            this,
        ) { errorCode ->
            onExitResult(this, errorCode)
        }
    }

    private fun startLogin() {
        // 调用小米开始登录
        MiCommplatform.getInstance().miLogin(
            this,
        ) { errorCode, miAccountInfo ->
            onLoginResult(this, errorCode, miAccountInfo)
        }
    }

    companion object {
        /**
         * A logout from the page does not sign out; it takes the same exit path as the back
         * button.
         */
        private fun exitFromLogout(activity: MainActivity1) {
            activity.requestExit()
        }

        private fun onLoginResult(
            activity: MainActivity1,
            errorCode: Int,
            miAccountInfo: MiAccountInfo?,
        ) {
            // Each code that maps to a text ends up as a toast, while code 0 loads the game and
            // yields null, so no toast appears. For example, -12 and -18004 both give the
            // login-cancelled text, and an unlisted code such as -1 is logged and shows the
            // generic failure text.
            val message =
                when (errorCode) {
                    -18008 -> "网络异常,请检查网络"
                    -18004, -12 -> "登录取消"
                    0 -> {
                        LogUtil.logInfo("登录成功")
                        // Code 0 requires account info; if miAccountInfo is null, the non-null
                        // assertion throws a NullPointerException here.
                        val uid = miAccountInfo!!.uid
                        activity.loadGameUrl(uid)
                        null
                    }

                    else -> {
                        LogUtil.logError("登录失败：$errorCode")
                        "登录失败"
                    }
                }
            message?.let { activity.showToast(it) }
        }

        private fun onPayResult(activity: MainActivity1, errorCode: Int) {
            // -18006 is only logged and shows no toast; -18004 and 0 give the cancel and success
            // texts, and every other code is logged and shown as a failure.
            val message =
                when (errorCode) {
                    -18006 -> {
                        LogUtil.logError("支付进行中")
                        null
                    }
                    -18004 -> "取消支付"
                    0 -> "支付成功"

                    else -> {
                        LogUtil.logError("支付失败：$errorCode")
                        "支付失败"
                    }
                }
            message?.let { activity.showToast(it) }
        }

        private fun onExitResult(activity: MainActivity1, errorCode: Int) {
            // 小米SDK退出回调
            if (errorCode == 10001) {
                AppManager.getInstance().finishAll()
                exitProcess(0)
            }
        }

        private fun dispatchRoleParam(activity: MainActivity1, roleParam: RoleParam) {
            activity.onRoleParamReceived(roleParam)
        }

        private fun dispatchPayParam(activity: MainActivity1, payParam: PayParam) {
            activity.startPayment(payParam)
        }

        private fun getPayParam(activity: MainActivity1): PayParam? {
            return activity.payParam
        }

        private fun setPayParam(activity: MainActivity1, value: PayParam?) {
            activity.payParam = value
        }
    }
}
