/*
 * Implements the service contract by sending each call to one of three places. Setup, logout, the
 * cached user and config go to the shared DHSDKHelp instance. Login, payment and real-name calls
 * show dialog fragments on the activity's supportFragmentManager. Network requests go to a
 * DHSDKViewModel obtained through BaseViewModel.getViewModel with the caller's owner. The
 * JSON-string overloads for pay and role calls only parse the string into PayParam or RoleParam
 * and then call the typed overload. Login and user-info calls return a fresh MutableLiveData and
 * feed it from the view model's response, emitting only the unwrapped user on success and showing
 * a toast otherwise.
 */
package com.soldevel.sdk.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import com.soldevel.sdk.api.config.DHConfig
import com.soldevel.sdk.api.dModel.BaseViewModel
import com.soldevel.sdk.api.dModel.DHSDKViewModel
import com.soldevel.sdk.bean.HttpRespondBean
import com.soldevel.sdk.bean.PayParam
import com.soldevel.sdk.bean.RoleParam
import com.soldevel.sdk.bean.UserInfoBean
import com.soldevel.sdk.common.DHSDKHelp
import com.soldevel.sdk.common.ToastUtil
import com.soldevel.sdk.listener.IDHCommonResultListener
import com.soldevel.sdk.listener.IDHLoginViewListener
import com.soldevel.sdk.ui.user.DHLoginDialogFragment
import com.soldevel.sdk.ui.user.DHPayDialogFragment
import com.soldevel.sdk.ui.user.DHRealAttestationDialogFragment

/**
 * API实现类
 */
class DHServiceApi: IDHServiceApi {

    override fun initDHSDK(context: Context, dhConfig: DHConfig) {
        DHSDKHelp.getInstance().init(context, dhConfig)
    }

    override fun showLoginView(
        activity: FragmentActivity,
        loginViewListener: IDHLoginViewListener
    ) {
        DHLoginDialogFragment(activity, loginViewListener).showDialog(activity.supportFragmentManager)
    }

    override fun loginWithWechat(
        openId: String, unionId: String, nickName: String, headImgUrl: String, owner: ViewModelStoreOwner?
    ): MutableLiveData<UserInfoBean> {
        // Created before the request so it can be returned at once; the observer below fills it in
        // later.
        val result = MutableLiveData<UserInfoBean>()
        // The first login argument is 1 here and 2 in loginWithQQ. The rest follow the order
        // nickName, openId, unionId, headImgUrl.
        BaseViewModel.getViewModel(DHSDKViewModel::class.java, owner)
            .login(1, nickName, openId, unionId, headImgUrl)
            .observeForever {
                if (it != null && it.isSuccess) {
                    // Only a successful response reaches result. A success whose data is null
                    // throws here because of the non-null assertion.
                    result.value = it.data!!
                } else {
                    // On failure, result gets no value, so the caller's observer is never called;
                    // the toast of the response message is the only signal.
                    ToastUtil.showToast(it?.msg)
                }
            }
        return result
    }

    override fun loginWithQQ(
        openId: String, nickName: String, headImgUrl: String, owner: ViewModelStoreOwner?
    ): MutableLiveData<UserInfoBean> {
        val result = MutableLiveData<UserInfoBean>()
        BaseViewModel.getViewModel(DHSDKViewModel::class.java, owner)
            .login(2, nickName, openId, openId, headImgUrl)
            .observeForever {
                if (it != null && it.isSuccess) {
                    result.value = it.data!!
                } else {
                    ToastUtil.showToast(it?.msg)
                }
            }
        return result
    }

    override fun doPay(activity: FragmentActivity, param: PayParam) {
        DHPayDialogFragment(activity, param).showDialog(activity.supportFragmentManager)
    }

    override fun doPay(activity: FragmentActivity, payJson: String) {
        // Parses the JSON into a PayParam and reuses the typed overload.
        doPay(activity, PayParam(payJson))
    }

    override fun loginOut() {
        DHSDKHelp.getInstance().loginOut()
    }

    override fun showRealName(activity: FragmentActivity, listener: IDHCommonResultListener?) {
        // The listener is attached to the fragment before it is shown.
        DHRealAttestationDialogFragment().also {
            it.resultListener = listener
        }.showDialog(activity.supportFragmentManager)
    }

    override fun createRole(param: RoleParam, owner: ViewModelStoreOwner?): MutableLiveData<HttpRespondBean<*>> {
        // Returns the view model's LiveData unchanged, so failed responses reach the caller, who
        // must check them.
        return BaseViewModel.getViewModel(DHSDKViewModel::class.java, owner)
            .createRole(param)
    }

    override fun createRole(
        roleJson: String,
        owner: ViewModelStoreOwner?
    ): MutableLiveData<HttpRespondBean<*>> {
        // Parses the JSON into a RoleParam and calls the typed overload with the same owner.
        return createRole(RoleParam(roleJson), owner)
    }

    override fun updateRole(param: RoleParam, owner: ViewModelStoreOwner?): MutableLiveData<HttpRespondBean<*>> {
        return BaseViewModel.getViewModel(DHSDKViewModel::class.java, owner)
            .updateRole(param)
    }

    override fun updateRole(
        roleJson: String,
        owner: ViewModelStoreOwner?
    ): MutableLiveData<HttpRespondBean<*>> {
        // Parses the JSON into a RoleParam and calls the typed overload with the same owner.
        return updateRole(RoleParam(roleJson), owner)
    }

    override fun getUserInfo(owner: ViewModelStoreOwner?): MutableLiveData<UserInfoBean> {
        // Uses the same bridging as the login calls: only successful data is forwarded, and
        // failures only show a toast.
        val result = MutableLiveData<UserInfoBean>()
        BaseViewModel.getViewModel(DHSDKViewModel::class.java, owner)
            .getUserInfo()
            .observeForever {
                if (it != null && it.isSuccess) {
                    result.value = it.data!!
                } else {
                    ToastUtil.showToast(it?.msg)
                }
            }
        return result
    }

    override fun getCacheUserInfo(): UserInfoBean? {
        // Reads the helper's stored user without making a request; it is null when the helper
        // holds none.
        return DHSDKHelp.getInstance().userInfo
    }

    override fun getVersion(): String {
        // Fixed literal returned on every call.
        return "1.0.2"
    }

    override fun getSDKConfig(): DHConfig? {
        return DHSDKHelp.getInstance().mAppConfig
    }
}
