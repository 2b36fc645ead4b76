/*
 * Shows a titled web page in a WebView. The page is opened through start, which passes the url and
 * title as intent extras; initView reads them back, configures the WebView settings and then loads
 * the page.
 */
package com.dalvania.zl.dView

import android.content.Context
import android.content.Intent
import android.os.Build
import android.webkit.WebSettings
import com.dalvania.zl.base.BaseActivity
import com.dalvania.zl.mi.R
import com.dalvania.zl.mi.databinding.ActivityWebBinding

class WebActivity : BaseActivity<ActivityWebBinding>() {
    override fun getLayoutId() = R.layout.activity_web
    override fun initView() {
        setTopPadding(binding?.rootLayout)
        // A missing url extra becomes an empty string, and a missing title leaves the title text
        // null.
        val url = intent.getStringExtra("url") ?: ""
        val title = intent.getStringExtra("title")
        binding?.titleText?.text = title
        binding?.webView?.apply {
            settings.apply {
                configureSettings(this)
            }
            loadUrl(url)
        }
    }

    private fun configureSettings(settings: WebSettings) {
        // JavaScript支持
        settings.javaScriptEnabled = true
        settings.allowContentAccess = true
        settings.allowFileAccess = true

        // 缩放控制
        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.displayZoomControls = true

        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        // 视口设置
        settings.useWideViewPort = false
        settings.loadWithOverviewMode = true
        settings.setSupportMultipleWindows(false)

        // 存储支持
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)
        // Geolocation data is stored under the app's private files directory.
        settings.setGeolocationDatabasePath(filesDir.path)

        // 缓存设置
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        // 移动端特定设置（Android 5.0 及以上）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTP resources requested by an HTTPS page are blocked.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }
    companion object {
        /**
         * This signature requires both a title and a url, but initView still copes with a missing
         * url extra when the intent comes from elsewhere.
         */
        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
