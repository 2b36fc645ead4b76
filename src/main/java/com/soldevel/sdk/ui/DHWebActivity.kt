/*
 * Screen that shows a title and loads one URL, both passed by start as the intent extras "url" and
 * "title". onCreate inflates the binding, sets the title, configures the WebView, keeps every
 * navigation inside that WebView and makes the back button finish the activity.
 */
package com.soldevel.sdk.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.soldevel.sdk.R
import com.soldevel.sdk.databinding.ActivityDhWebBinding

class DHWebActivity : AppCompatActivity() {
    companion object {
        /**
         * 开启web浏览器
         * @param context
         * @param title 标题
         * @param url web 地址
         */
        fun start(context: Context, title: String, url: String) {
            // The extra keys set here must match the ones onCreate reads.
            val intent = Intent(context, DHWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.inflate<ActivityDhWebBinding>(
                layoutInflater,
                R.layout.activity_dh_web,
                null, false
            )
        setContentView(binding.root)
        // A missing "url" extra becomes an empty string, while a missing title is passed on as
        // null.
        val url = intent.getStringExtra("url") ?: ""
        val title = intent.getStringExtra("title")
        // The binding's views are reached with safe calls, so a view that is null skips its setup.
        binding.tvTitle?.text = title
        binding.webView?.let {
            initWebView(it)
            // Each requested URL is loaded into the same WebView and true is returned, so links
            // stay inside this screen.
            it.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val loadedUrl = request?.url.toString()
                    view?.loadUrl(loadedUrl)
                    return true
                }
            }
            // loadUrl is called after the client is set, so the first navigation already goes
            // through it.
            it.loadUrl(url)
        }
        // Back only finishes the activity; it does not step back through the WebView's history.
        binding.btnBack?.setOnClickListener { finish() }
    }

    /**
     * 初始化web设置
     */
    private fun initWebView(webView: WebView) {
        val webSettings: WebSettings = webView.settings
        //设置背景颜色
        webView.setBackgroundColor(Color.TRANSPARENT)
        // 允许网页执行javascript脚本语言，默认为FALSE
        webSettings.javaScriptEnabled = true
        // Content-provider and file access are both turned on for this page.
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportMultipleWindows(false)

        //设置storage ,database,地理位置
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        // Geolocation data is stored under the app's private files directory.
        webSettings.setGeolocationDatabasePath(filesDir.path)
        //默认缓存模式
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, an https page never loads http subresources.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }
}
