/*
 * Holds SDK-wide state: the application context and DHConfig passed to init, plus the logged-in
 * user persisted through SPUtils under fixed keys. Setting userInfo to a user writes the object,
 * its id and token and sets the login flag. Setting it to null removes those three keys, and
 * loginOut also clears the flag first. init must run before appContext is read.
 */
package com.soldevel.sdk.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.soldevel.sdk.api.config.DHConfig
import com.soldevel.sdk.bean.UserInfoBean
import com.soldevel.sdk.entity.ServiceNumEntity

class DHSDKHelp {
    /**
     * lateinit: reading appContext before init throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    private val userIdKey: String = "SDK_sp_user_id"
    private val userInfoKey: String = "SDK_sp_user_info"
    private val userTokenKey: String = "SDK_sp_user_token"

    private val firstOpenKey: String = "SDK_app_first_open"

    companion object {
        private var instance: DHSDKHelp? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DHSDKHelp {
            if (instance == null) {
                instance = DHSDKHelp()
            }
            return instance!!
        }
    }

    var mAppConfig: DHConfig? = null
        private set

    fun init(context: Context, config: DHConfig) {
        // The application context is stored rather than the argument, so an Activity passed in is
        // not kept for the life of the singleton.
        mContext = context.applicationContext
        mAppConfig = config
    }

    private fun setToken(token: String) {
        SPUtils.getInstance().putString(userTokenKey, token)
    }

    fun getToken(): String {
        val token = SPUtils.getInstance().getString(userTokenKey)
        // A null or empty stored token is returned as "".
        return if (TextUtils.isEmpty(token)) "" else token
    }

    private fun setUserId(userId: String) {
        SPUtils.getInstance().putString(userIdKey, userId)
    }

    val userId: String
        get() {
        return SPUtils.getInstance().getString(userIdKey)
    }
    /**
     * A non-null user is saved whole and its userid and token are also stored under their own
     * keys, so userId and getToken read them directly; null removes those keys but leaves the
     * login flag untouched.
     */
    var userInfo: UserInfoBean?
        set(user) {
        user?.let {
            SPUtils.getInstance().putObject(userInfoKey, it)
            setUserId(it.userid)
            setToken(it.token)
            setLogin(true)
        } ?: run {
            SPUtils.getInstance().remove(userInfoKey)
            SPUtils.getInstance().remove(userIdKey)
            SPUtils.getInstance().remove(userTokenKey)
        }
    }

        get() {
        return SPUtils.getInstance().getObject(userInfoKey, UserInfoBean::class.java)
    }

    private fun setLogin(isLogin: Boolean) {
        // The flag uses its own key outside the user keys, so clearing userInfo alone does not
        // reset it.
        SPUtils.getInstance().putBoolean("app_isLogin", isLogin)
    }

    fun isLogin(): Boolean {
        return SPUtils.getInstance().getBoolean("app_isLogin", false)
    }

    fun loginOut() {
        setLogin(false)
        userInfo = null
    }

    val appContext: Context
        get() {
        return mContext
    }

    var serviceNum:ServiceNumEntity? = null

    /**
     * The main-thread Handler is created once, on first access.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

}
