/*
 * Declares the contract that DHCoreSDK forwards every public call to; DHServiceApi is the
 * implementation it creates. The owner defaults are declared here, and Kotlin gives overriding
 * implementations the same defaults. Because of that, owner may be omitted when calling through
 * either this type or the class.
 */
package com.soldevel.sdk.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelStoreOwner
import com.soldevel.sdk.api.config.DHConfig
import com.soldevel.sdk.bean.HttpRespondBean
import com.soldevel.sdk.bean.PayParam
import com.soldevel.sdk.bean.RoleParam
import com.soldevel.sdk.bean.UserInfoBean
import com.soldevel.sdk.listener.IDHCommonResultListener
import com.soldevel.sdk.listener.IDHLoginViewListener

/**
 * API接口类
 */
interface IDHServiceApi {
    fun initDHSDK(context: Context, dhConfig: DHConfig)
    fun showLoginView(activity: FragmentActivity, loginViewListener: IDHLoginViewListener)
    /**
     * owner is handed to BaseViewModel.getViewModel by the implementation; null is allowed and is
     * the default.
     */
    fun loginWithWechat(
        openId: String, unionId: String, nickName: String, headImgUrl: String,
        owner: ViewModelStoreOwner? = null
    ): MutableLiveData<UserInfoBean>
    fun loginWithQQ(
        openId: String, nickName: String, headImgUrl: String,
        owner: ViewModelStoreOwner? = null
    ): MutableLiveData<UserInfoBean>

    fun loginOut()
    fun doPay(activity: FragmentActivity, param: PayParam)
    fun doPay(activity: FragmentActivity, payJson: String)
    /**
     * Unlike the owner parameters, listener has no default, so callers of this interface must pass
     * it, even if only null.
     */
    fun showRealName(activity: FragmentActivity, listener: IDHCommonResultListener?)
    /**
     * Each role operation has a typed overload and a JSON overload; the implementation parses the
     * JSON into a RoleParam.
     */
    fun createRole(param: RoleParam, owner: ViewModelStoreOwner? = null): MutableLiveData<HttpRespondBean<*>>
    fun createRole(roleJson: String, owner: ViewModelStoreOwner? = null): MutableLiveData<HttpRespondBean<*>>
    fun updateRole(param: RoleParam, owner: ViewModelStoreOwner? = null): MutableLiveData<HttpRespondBean<*>>
    fun updateRole(roleJson: String, owner: ViewModelStoreOwner? = null): MutableLiveData<HttpRespondBean<*>>
    fun getUserInfo(owner: ViewModelStoreOwner? = null): MutableLiveData<UserInfoBean>
    /**
     * Synchronous and nullable, unlike getUserInfo, which answers later through LiveData.
     */
    fun getCacheUserInfo(): UserInfoBean?
    fun getVersion(): String
    fun getSDKConfig(): DHConfig?
}
