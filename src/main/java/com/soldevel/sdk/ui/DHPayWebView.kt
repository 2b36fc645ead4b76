/*
 * WebView that turns page navigations into payment launches. Its WebViewClient hands each URL to
 * wxPay first: any URL containing "weixin:" is opened through an ACTION_VIEW intent. Every other
 * URL goes to alipayPay, where the Alipay PayTask may intercept http(s) pages and the outcome
 * reaches onPayCallback on the UI thread. The activity passed to the constructor is kept to start
 * intents, build the PayTask and post to the UI thread.
 */
package com.soldevel.sdk.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alipay.sdk.app.PayTask
import com.soldevel.sdk.common.ToastUtil

class DHPayWebView  @JvmOverloads  constructor(
    activity: Activity, attrs: AttributeSet? = null
) : WebView(activity, attrs) {
    private var mRefererHost = ""
    private var mActivity: Activity

    interface OnPayCallback {
        /**
         * 充值成功
         */
        fun onPaySuccess()

        /**
         * 充值失败
         */
        fun onPayFail()
    }

    init {
        val webSettings = settings
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        //设置大小
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        //启用js功能
        webSettings.javaScriptEnabled = true
        //设置支持多窗口
        webSettings.setSupportMultipleWindows(true)
        //设置不保存密码
        webSettings.savePassword = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // The current minimum is raised by 8, so 8 becomes 16.
        webSettings.minimumFontSize = webSettings.minimumFontSize + 8
        /** 禁止文件访问 */
        webSettings.allowFileAccess = false
        webSettings.textSize = WebSettings.TextSize.NORMAL
        /**  设置HTML5可以自动播放音频，而无需用户有手势交互 */
        webSettings.mediaPlaybackRequiresUserGesture = false
        mActivity = activity

        // Returning true stops the WebView from loading the URL itself; the helpers decide whether
        // and how it loads.
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val loadUrl = request.url.toString()
                return if (wxPay(view, loadUrl)) {
                    true
                } else {
                    alipayPay(view, loadUrl)
                }
            }

        }
    }
    var onPayCallback: OnPayCallback? = null

    /**
     * 跳转支付宝
     */
    private fun alipayPay(view: WebView, loadUrl: String): Boolean {
        // Both checks ignore case. A URL whose scheme does not start with "http" returns true here
        // and is never loaded.
        val isHttpUrl = loadUrl.startsWith("http", true) || loadUrl.startsWith("https", true)
        if (!isHttpUrl) {
            return true
        }

        val payTask = PayTask(this.mActivity)
        // If the SDK takes the URL, its callback reports the result. If it returns false, the run
        // block loads the URL in this view and still returns true.
        return payTask.payInterceptorWithUrl(loadUrl, true) { result ->
            val resultStatus = result.a()
            // "9000" calls onPaySuccess, "8000" calls neither callback, and any other value calls
            // onPayFail.
            if (TextUtils.equals(resultStatus, "9000")) {
                //充值成功
                mActivity.runOnUiThread { onPayCallback?.onPaySuccess() }
            } else {
                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                if (!TextUtils.equals(resultStatus, "8000")) {
                    //充值失败
                    mActivity.runOnUiThread { onPayCallback?.onPayFail() }
                }
            }
            // When b() gives a non-empty URL, it is loaded in the same view on the UI thread.
            val returnUrl: String? = result.b()
            if (!TextUtils.isEmpty(returnUrl)) {
                mActivity.runOnUiThread { view.loadUrl(returnUrl!!) }
            }
        } || run {
            view.loadUrl(loadUrl)
            true
        }
    }

    /**
     * 跳转微信
     */
    private fun wxPay(view: WebView?, loadUrl: String): Boolean {
        //处理微信支付的回调和返回操作
        val isWeiXin: Boolean = loadUrl.contains("weixin:")
        if (isWeiXin) {
            try {
                // If starting the intent throws, for example because no app handles the URI, a
                // toast is shown instead; either way the URL counts as handled.
                val pUrl: Uri = Uri.parse(loadUrl)
                val payIntent = Intent(Intent.ACTION_VIEW, pUrl)
                mActivity.startActivity(payIntent)
            } catch (e: Exception) {
                ToastUtil.showToast("请先安装微信！")
                e.printStackTrace()
            }
            return true
        }
        return false
    }
}
