/*
 * Starts a payment by loading a payment URL into a new DHPayWebView built on the given Activity,
 * through one shared helper instance. Each payAction call replaces the stored web view. The Int
 * overload uses the type number to decide whether to send a fixed Referer header. The String
 * overload picks by pay-way code and then closes the given dialog after a delay.
 */
package com.soldevel.sdk.common

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.soldevel.sdk.ui.DHPayWebView
import com.soldevel.sdk.ui.user.DHPayDialogFragment

class DHPayHelper {

    private var payWebView: DHPayWebView? = null

    companion object {
        const val PAY_WAY_WECHAT = "WXPAY"
        const val PAY_WAY_ALIPAY = "WAPALIPAY"
        const val PAY_WAY_WALLET = "WALLET"

        private var instance: DHPayHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DHPayHelper {
            if (instance == null) {
                instance = DHPayHelper()
            }
            return instance!!
        }
    }

    fun payAction(payType: Int, activity: Activity, payUrl: String, iPayCallBack: DHPayWebView.OnPayCallback? = null) {
        payWebView = DHPayWebView(activity)
        // Type 1 loads the URL plainly and type 2 adds a fixed Referer header; any other value
        // loads nothing, yet the callback below is still attached.
        when (payType) {
            1 -> {
                payWebView?.loadUrl(payUrl)
            }

            2 -> {
                val customHeaders = mapOf(
                    "Referer" to "http://sdk.yzapi.com"
                )
                payWebView?.loadUrl(payUrl, customHeaders)
            }
        }
        payWebView?.onPayCallback = iPayCallBack
    }

    fun payAction(
        dialog: DHPayDialogFragment, payWay: String,
        activity: Activity, payUrl: String
    ) {
        payWebView =DHPayWebView(activity)
        // PAY_WAY_WALLET and unknown codes match no branch, so nothing loads, but the dialog is
        // still dismissed below.
        when (payWay) {
            PAY_WAY_WECHAT -> {
                val customHeaders = mapOf(
                    "Referer" to "http://sdk.yzapi.com"
                )
                payWebView?.loadUrl(payUrl, customHeaders)
            }

            PAY_WAY_ALIPAY -> {
                payWebView?.loadUrl(payUrl)
            }

        }

        // Posting to the main looper runs the dismiss on the UI thread 3000 ms later, whatever
        // thread called this.
        Handler(Looper.getMainLooper()).postDelayed({
            dialog.dismissDialog()
        }, 3000)
    }

}
