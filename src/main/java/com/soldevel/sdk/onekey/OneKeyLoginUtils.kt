/*
 * Runs a one-tap phone-number login through PhoneNumberAuthHelper and reports the outcome to
 * OnOneKeyLoginListener. Construction gets the helper with an environment-check listener, sets the
 * key from DHConfig, starts the check and then builds the UI config. The check result is kept in
 * sdkAvailable, which onLoginClick reads to either open the auth page or fail at once. The token
 * listener ends each attempt by hiding the loading view, notifying the caller, closing the page
 * and clearing the listener.
 */
package com.soldevel.sdk.onekey

import android.app.Activity
import com.soldevel.sdk.api.config.DHConfig
import com.soldevel.sdk.common.ToastUtil
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

class OneKeyLoginUtils(
    private var activity: Activity,
    private var dhConfig: DHConfig,
    private var onOneKeyLoginListener: OnOneKeyLoginListener
) {

    private var mAlicomAuthHelper: PhoneNumberAuthHelper? = null
    private var mUIConfig: BaseUIConfig? = null
    /**
     * Set by the environment check: true when it passes, false when it fails.
     */
    private var sdkAvailable = true

    // 取号监听
    private val mCheckListener = object : TokenResultListener {
        // Any success from the environment check marks the SDK usable; on code 600024 it also
        // starts the pre-fetch below with a 5000 timeout.
        override fun onTokenSuccess(ret: String) {
            sdkAvailable = true
            try {
                val tokenRet = TokenRet.fromJson(ret)
                if ("600024" == tokenRet.code) {
                    accelerateLoginPage(5000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onTokenFailed(ret: String) {
            // After this, onLoginClick reports failure without opening the auth page.
            sdkAvailable = false
        }
    }

    /**
     * initPhoneSDK must run first because BaseUIConfig receives mAlicomAuthHelper, which is null
     * until then; mCheckListener is declared above this block so it is already set when handed to
     * the helper.
     */
    init {
        initPhoneSDK()
        mUIConfig = BaseUIConfig.init(0, activity, dhConfig, mAlicomAuthHelper)
    }

    /**
     * 取号，唤起登录页
     *
     * @param timeOut 超时时间
     */
    private fun getLoginToken(timeOut: Int) {
        // 配置ui
        mUIConfig?.configAuthPage()
        // 设置返回监听
        mAlicomAuthHelper?.setAuthListener(mTokenResultListener)
        // 唤起授权页
        mAlicomAuthHelper?.getLoginToken(activity, timeOut)
        // Called right after the token request, not when a reply arrives.
        onOneKeyLoginListener.onStartAuth()
    }

    // 预取号
    private fun accelerateLoginPage(timeOut: Int) {
        // Both outcomes of the pre-fetch are ignored; neither changes sdkAvailable nor notifies
        // the caller.
        mAlicomAuthHelper?.accelerateLoginPage(timeOut, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {

            }

            override fun onTokenFailed(vendor: String, ret: String) {

            }
        })
    }

    private fun initPhoneSDK() {
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(activity, mCheckListener)
        mAlicomAuthHelper?.reporter?.setLoggerEnable(true);
        mAlicomAuthHelper?.setAuthSDKInfo(dhConfig.oneKeyPhoneKey)
        mAlicomAuthHelper?.checkEnvAvailable(2)
    }

    fun onLoginClick() {
        // sdkAvailable starts as true, so a click before the check has replied still tries to open
        // the auth page.
        if (sdkAvailable) {
            getLoginToken(5000)
        } else {
            mAlicomAuthHelper?.setAuthListener(null)
            onOneKeyLoginListener.onAuthFail()
        }
    }

    // token 监听
    private val mTokenResultListener = object : TokenResultListener {
        override fun onTokenSuccess(ret: String) {
            try {
                val tokenRet = TokenRet.fromJson(ret)
                // Only this code ends the attempt as a success; any other success code is ignored,
                // leaving the page open and the listener set.
                if ("600000" == tokenRet.code) {
                    mAlicomAuthHelper?.hideLoginLoading()
                    // token 获取成功
                    onOneKeyLoginListener.onAuthSuccess(tokenRet.token)
                    // 关闭授权页面
                    mAlicomAuthHelper?.quitLoginPage()
                    // 设置监听为空、终结sdk（注意：若之后还需进行认证，可不调用quitloginPage()）
                    mAlicomAuthHelper?.setAuthListener(null)
                }
            } catch (e: Exception) {
                // A reply that cannot be parsed is treated as a failure and cleaned up the same
                // way.
                e.printStackTrace()
                mAlicomAuthHelper?.hideLoginLoading()
                onOneKeyLoginListener.onAuthFail()
                mAlicomAuthHelper?.quitLoginPage()
                mAlicomAuthHelper?.setAuthListener(null)
            }
        }

        override fun onTokenFailed(ret: String) {
            try {
                val tokenRet = TokenRet.fromJson(ret)
                // Unknown codes and unparsable replies show no toast but still reach the failure
                // cleanup below.
                when (tokenRet.code) {
                    "600005" -> ToastUtil.showToast("手机终端不安全")
                    "600007" -> ToastUtil.showToast("未检测到SIM卡")
                    "600008" -> ToastUtil.showToast("移动网络未开启")
                    "600009" -> ToastUtil.showToast("未知运营商")
                    "600013" -> ToastUtil.showToast("系统维护，功能不可用")
                    "600002" -> ToastUtil.showToast("唤起授权页失败")
                    else -> {
                    }
                }
            } catch (e: Exception) {
            }
            mAlicomAuthHelper?.hideLoginLoading()
            onOneKeyLoginListener.onAuthFail()
            mAlicomAuthHelper?.quitLoginPage()
            mAlicomAuthHelper?.setAuthListener(null)
        }
    }

    interface OnOneKeyLoginListener {
        fun onAuthSuccess(token: String)
        fun onAuthFail()
        fun onStartAuth()
    }

}
