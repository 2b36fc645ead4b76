/*
 * Exposes the SDK's public entry points as a singleton whose functions all forward to one
 * IDHServiceApi instance, obtained through getServiceApi. That instance is created as DHServiceApi
 * on the first call of any function and then reused, so no function here keeps state of its own.
 * Login, user-info and role calls return MutableLiveData that the caller observes for the result,
 * while login-view, pay and real-name calls open dialogs on the given FragmentActivity. Functions
 * marked @JvmStatic are static methods to Java. Their default owner arguments are not expanded
 * into Java overloads, so Java callers must pass owner, or null, explicitly.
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
 * DHSDK-SDK对外API
 * 调用必须[initDHSDK]初始化后调用
 */
object DHCoreSDK {
    /**
     * Holds the single service implementation; it is null only until getServiceApi first runs, and
     * nothing else writes it.
     */
    private var serviceApi: IDHServiceApi? = null

    @JvmStatic
    private fun getServiceApi(): IDHServiceApi {
        // Creates the implementation lazily on first use. Calling any other function before
        // initDHSDK also creates it, but without the setup that initDHSDK performs.
        if (serviceApi == null) {
            serviceApi = DHServiceApi()
        }
        // Non-null here because the branch above assigns it whenever it is empty.
        return serviceApi!!
    }

    /**
     * 初始化DHSDK
     */
    @JvmStatic
    fun initDHSDK(context: Context, dhConfig: DHConfig) {
        getServiceApi().initDHSDK(context, dhConfig)
    }

    /**
     * 获取登录框
     * @param activity FragmentActivity
     * @param loginViewListener IDHLoginViewListener  登录框回调
     */
    @JvmStatic
    fun showLoginView(
        activity: FragmentActivity,
        loginViewListener: IDHLoginViewListener
    ) {
        getServiceApi().showLoginView(activity, loginViewListener)
    }

    /**
     *  微信登录
     * @param openId 必填
     * @param unionId 必填
     * @param nickName 必填
     * @param headImgUrl 必填
     * @param owner 可选传，主要用于接口请求过程中关闭
     */
    @JvmStatic
    fun loginWithWechat(
        openId: String, unionId: String, nickName: String, headImgUrl: String,
        owner: ViewModelStoreOwner? = null
    ): MutableLiveData<UserInfoBean> {
        // Returns the service's LiveData as is. As DHServiceApi shows, it receives a value only
        // when the login succeeds.
        return getServiceApi().loginWithWechat(openId, unionId, nickName, headImgUrl, owner)
    }

    /**
     *  QQ登录
     * @param openId 必填
     * @param nickName 必填
     * @param headImgUrl 必填
     * @param owner 可选传，主要用于接口请求过程中关闭
     */
    @JvmStatic
    fun loginWithQQ(
        openId: String, nickName: String, headImgUrl: String,
        owner: ViewModelStoreOwner? = null
    ): MutableLiveData<UserInfoBean> {
        // QQ takes no unionId; the service passes openId in its place.
        return getServiceApi().loginWithQQ(openId, nickName, headImgUrl, owner)
    }

    /**
     * 登出
     */
    @JvmStatic
    fun loginOut() {
        getServiceApi().loginOut()
    }

    /**
     * 调用支付
     */
    @JvmStatic
    fun doPay(activity: FragmentActivity, param: PayParam) {
        getServiceApi().doPay(activity, param)
    }

    /**
     * PS:通过json字符串的方式传递
     * 调用支付
     */
    @JvmStatic
    fun doPay(activity: FragmentActivity, payJson: String) {
        // The service parses the JSON string into a PayParam, so both overloads end in the same
        // pay dialog.
        getServiceApi().doPay(activity, payJson)
    }

    /**
     * 弹出实名认证
     * @param activity FragmentActivity
     * @param listener IDHCommonResultListener 实名认证结果回调
     */
    @JvmStatic
    fun showRealNameAttestation(activity: FragmentActivity, listener: IDHCommonResultListener? = null) {
        // listener defaults to null and is passed through unchanged as the dialog's
        // resultListener.
        getServiceApi().showRealName(activity, listener)
    }

    // ============================ 角色上报 ===============================

    /**
     * 创建角色上报
     * @param owner 可选传，主要用于接口请求过程中关闭
     */
    @JvmStatic
    fun createRole(
        param: RoleParam,
        owner: ViewModelStoreOwner? = null
    ): MutableLiveData<HttpRespondBean<*>> {
        // Unlike login and getUserInfo, the response bean is passed through without filtering, so
        // the caller must check whether it succeeded.
        return getServiceApi().createRole(param, owner)
    }

    /**
     * PS:通过json字符串的方式传递
     * 创建角色上报
     * @param owner 可选传，主要用于接口请求过程中关闭
     */
    @JvmStatic
    fun createRole(
        roleJson: String,
        owner: ViewModelStoreOwner? = null
    ): MutableLiveData<HttpRespondBean<*>> {
        return getServiceApi().createRole(roleJson, owner)
    }

    /**
     * 更新角色上报
     * @param owner 可选传，主要用于接口请求过程中关闭
     */
    @JvmStatic
    fun updateRole(
        param: RoleParam,
        owner: ViewModelStoreOwner? = null
    ): MutableLiveData<HttpRespondBean<*>> {
        return getServiceApi().updateRole(param, owner)
    }

    /**
     * PS:通过json字符串的方式传递
     * 更新角色上报
     * @param owner 可选传，主要用于接口请求过程中关闭
     */
    @JvmStatic
    fun updateRole(
        roleJson: String,
        owner: ViewModelStoreOwner? = null
    ): MutableLiveData<HttpRespondBean<*>> {
        return getServiceApi().updateRole(roleJson, owner)
    }

    /**
     * 重新获取用户信息
     * @param owner 可选传，主要用于接口请求过程中关闭
     */
    @JvmStatic
    fun getUserInfo(owner: ViewModelStoreOwner? = null): MutableLiveData<UserInfoBean> {
        // Requests user info again through the view model; in contrast, getCacheUserInfo below
        // only reads what the helper already holds.
        return getServiceApi().getUserInfo(owner)
    }

    /**
     * 获取本地缓存用户信息
     */
    @JvmStatic
    fun getCacheUserInfo(): UserInfoBean? {
        // Makes no request and may return null.
        return getServiceApi().getCacheUserInfo()
    }

    /**
     * 获取DHSDKVersion
     */
    @JvmStatic
    fun getVersion(): String {
        return getServiceApi().getVersion()
    }

    /**
     * 获取SDK配置信息
     */
    fun getSDKConfig(): DHConfig? {
        // This function has no @JvmStatic, so Java code reaches it through DHCoreSDK.INSTANCE. It
        // returns whatever config the helper holds, which may be null.
        return getServiceApi().getSDKConfig()
    }
}
