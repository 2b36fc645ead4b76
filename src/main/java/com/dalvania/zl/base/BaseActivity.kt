/*
 * Base for data-binding screens: onCreate styles the system bars, inflates the subclass layout
 * into a binding, registers the activity with AppManager and then calls initView, so subclasses
 * only supply a layout id and their setup. Closing goes through AppManager, whether it comes from
 * the back key, the back(view) handler or exitApp.
 */
package com.dalvania.zl.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import kotlin.system.exitProcess

import util.AppManager
import com.soldevel.sdk.common.ToastUtil

abstract class BaseActivity<VDB : ViewDataBinding> : AppCompatActivity() {
    var binding: VDB? = null
        private set
    lateinit var context: Context

    abstract fun getLayoutId(): Int

    abstract fun initView()

    fun finishAct(intent: Intent? = null) {
        AppManager.getInstance().finishActivity(this, intent)
    }

    open fun back(view: View) {
        finishAct()
    }

    fun getStatusBarHeight(): Int {
        return ImmersionBar.getStatusBarHeight(this)
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColorInt(Color.WHITE)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    fun exitApp() {
        AppManager.getInstance().finishAll()
        // Ends the process with status 0 once AppManager's finishAll has returned.
        exitProcess(0)
    }

    fun showToast(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message)
        }
    }

    override fun onBackPressed() {
        finishAct()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initImmersionBar()
        // getLayoutId must name a data-binding layout; otherwise binding is null and the next line
        // throws.
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        setContentView(binding!!.root)
        setFinishOnTouchOutside(false)
        AppManager.getInstance().addActivity(this)
        // Set before initView so subclasses can already use context and binding there.
        context = this
        initView()
    }

    fun setTopPadding(view: View?) {
        // Overwrites all four paddings: top becomes the status bar height and the others become
        // zero.
        view?.setPadding(0, getStatusBarHeight(), 0, 0)
    }
}
