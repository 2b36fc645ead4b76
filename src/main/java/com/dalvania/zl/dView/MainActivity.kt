/*
 * Hosts the game web page after login and bridges its callbacks to DHCoreSDK. initView registers
 * the activity with ActivityStack, attaches an IDHGameWebViewListener, loads the game URL built
 * from the cached user id, and then starts the real-name check. Role creation and update calls
 * from the page pass through the companion dispatch functions into instance methods. Those methods
 * send the role JSON via DHCoreSDK and observe the returned LiveData with this activity as
 * lifecycle owner. Payment goes straight to DHCoreSDK.doPay, while a logout from the page or a
 * back press opens a LogoutDialog whose onCancel callback decides what happens.
 */
package com.dalvania.zl.dView

import android.content.Intent
import com.soldevel.sdk.api.DHCoreSDK
import com.soldevel.sdk.bean.HttpRespondBean
import com.soldevel.sdk.listener.IDHCommonResultListener
import com.soldevel.sdk.listener.IDHGameWebViewListener
import com.dalvania.zl.base.BaseActivity
import com.dalvania.zl.mi.R
import com.dalvania.zl.mi.databinding.ActivityMainBinding
import app.ui.dialog.BaseDialog
import app.ui.dialog.LogoutDialog
import util.ActivityStack
import app.util.LogUtil

class MainActivity : BaseActivity<ActivityMainBinding>() {
    override fun getLayoutId() = R.layout.activity_main
    override fun initView() {
        ActivityStack.getInstance().addActivity(MainActivity::class.java)
        setTopPadding(binding?.container)
        // The listener is attached before loadUrl below, so the page's earliest callbacks already
        // reach it.
        binding?.webView?.gameWebViewListener = object : IDHGameWebViewListener {
            override fun createRole(roleJson: String) {
                LogUtil.logError("roleJson：$roleJson")
                dispatchCreateRole(this@MainActivity, roleJson)
            }

            override fun updateRole(roleJson: String) {
                dispatchUpdateRole(this@MainActivity, roleJson)
            }

            override fun doPay(payJson: String) {
                LogUtil.logError("payJson：$payJson")
                DHCoreSDK.doPay(this@MainActivity, payJson)
            }

            override fun logOut() {
                val logoutDialog = LogoutDialog(context)
                logoutDialog.setListener(LogOutConfirmAction(this@MainActivity))
                logoutDialog.show()
            }
        }

        val userInfo = DHCoreSDK.getCacheUserInfo()
        // Kotlin string concatenation turns a null user id into the text "null", so with no cached
        // user the URL ends in the literal segment null.
        val followUrl = "https://m.gameapi.example/channel/gameplay/game/1165/channelinfo/syxiaomi/platform/android/uid/" + userInfo?.userid
        LogUtil.logError(followUrl)

        binding?.webView?.loadUrl(followUrl)
        checkRealNameAuth()
        setupOptionalViews()
    }

    /**
     * The default back handling is never invoked here; back only shows the confirm dialog, and
     * that dialog's onCancel callback exits through exitApp.
     */
    override fun onBackPressed() {
        val dialog = LogoutDialog(this, "确定退出游戏吗？")
        dialog.setListener(object : BaseDialog.Listener() {
            override fun onCancel() {
                exitApp()
            }
        })
        dialog.show()
    }
    /**
     * On the dialog's onCancel callback this signs out of DHCoreSDK and starts SplashActivity;
     * MainActivity itself is not finished here.
     */
    private class LogOutConfirmAction (private val activity: MainActivity) : BaseDialog.Listener() {
        override fun onCancel() {
            DHCoreSDK.loginOut()
            activity.startActivity(Intent(activity.context, SplashActivity::class.java)
            )
        }
    }

    private class RealNameAttestationListener : IDHCommonResultListener {
        override fun onSuccess() {
            // 实名制提交完成
        }
        override fun onFail() {
            // 实名制未完成
        }
    }

    private fun checkRealNameAuth() {
        val userInfo = DHCoreSDK.getCacheUserInfo()
        // A null cached user makes this expression null, which is not 1, so the real-name dialog
        // is also shown when no user is cached.
        if(userInfo?.isRealAuth !=1) {
            DHCoreSDK.showRealNameAttestation(this, RealNameAttestationListener())
        }
    }

    private fun setupOptionalViews() {
    }

    companion object {
        private fun onCreateRoleResult(bean: HttpRespondBean<*>?) {
            // 处理创建角色结果
        }

        private fun dispatchCreateRole(activity: MainActivity, roleJson: String) {
            activity.createRoleOnServer(roleJson)
        }

        private fun onUpdateRoleResult(bean: HttpRespondBean<*>?) {
            // 处理更新角色结果
        }
        private fun dispatchUpdateRole(activity: MainActivity, roleJson: String) {
            activity.updateRoleOnServer(roleJson)
        }
    }

    private fun createRoleOnServer(roleJson: String){
        // Each call adds a new observer to the returned LiveData; it only receives values while
        // this activity is at least started and is removed when the activity is destroyed.
        val liveData = DHCoreSDK.createRole(roleJson, this)
        liveData.observe(this){
            onCreateRoleResult(it)
        }
    }

    private fun updateRoleOnServer(roleJson: String){
        val liveData = DHCoreSDK.updateRole(roleJson, this)
        liveData.observe(this){
            onUpdateRoleResult(it)
        }
    }
}
