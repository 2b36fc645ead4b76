/*
 * WebView for a game page that exposes a JavaScript bridge named "android" and passes its calls to
 * an IDHGameWebViewListener. Nothing is configured when the view is built; assigning
 * gameWebViewListener runs webViewConfig, which creates a main-thread Handler, applies the
 * settings and registers the bridge. Bridge methods are called on a WebView background thread, so
 * each one posts to the Handler and reads the listener only when the post runs.
 */
package com.soldevel.sdk.ui

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView

import com.soldevel.sdk.listener.IDHGameWebViewListener

class SoldeVelWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * Created in webViewConfig; bridge calls are posted through it to the main thread.
     */
    private var mHandler : Handler? = null



    var gameWebViewListener: IDHGameWebViewListener? = null
        set(listener) {
            field = listener
            // Every assignment, even null, runs the whole configuration again. Injected objects
            // only appear to JavaScript after the next page load, so the listener must be set
            // before the page loads.
            webViewConfig()
        }

    private fun setWebSetting(webSettings: WebSettings) {
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true;
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = true;
        webSettings.javaScriptCanOpenWindowsAutomatically = true;
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true;
        webSettings.loadWithOverviewMode = true;
        webSettings.setSupportMultipleWindows(false)

        //设置storage ,database,地理位置
        webSettings.domStorageEnabled = true;
        webSettings.setGeolocationEnabled(true);
        // Geolocation data is stored under the app's private files directory.
        webSettings.setGeolocationDatabasePath(context.filesDir.path)
        //默认缓存模式
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Unlike DHWebActivity, this view uses compatibility mode, which lets an https page
            // load some http content.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    /**
     * WebView 配置
     */
    private fun webViewConfig() {
        mHandler = Handler(Looper.getMainLooper())
        val webSettings = settings
        setBackgroundColor(Color.TRANSPARENT) // 背景色
        // 允许网页执行javascript脚本语言，默认为FALSE
        setWebSetting(webSettings)
        // Page scripts reach this bridge as window.android, for example
        // window.android.dopay(params).
        addJavascriptInterface(JavascriptObject(), "android")
    }

    /**
     * An inner class, so its methods read the enclosing view's mHandler and gameWebViewListener.
     */
    private inner class  JavascriptObject{

        @JavascriptInterface
        fun dopay(params: String) {
            // The listener is read when the post runs, so if it is null by then the call is
            // dropped.
            mHandler?.post {
                gameWebViewListener?.doPay(params);
            }
        }

        @JavascriptInterface
        fun relogin(logoutInfo: String?) {
        }

        @JavascriptInterface
        fun logout() {
            mHandler?.post { gameWebViewListener?.logOut() }
        }

        @JavascriptInterface
        fun docreaterole(createInfo: String?) {
            mHandler?.post {
                // A null createInfo reaches no listener method.
                createInfo?.let { gameWebViewListener?.createRole(it) }
            }
        }

        @JavascriptInterface
        fun doupdaterole(updateInfo: String?) {
            mHandler?.post {
                // A null updateInfo also reaches no listener method, the same as docreaterole.
                updateInfo?.let { gameWebViewListener?.updateRole(it) }
            }
        }
    }
}
