/*
 * Holds a DHConfig and an optional PhoneNumberAuthHelper so that configAuthPage can pass the
 * config's agreement and privacy values to the helper's setAuthPrivacy. With no helper, that call
 * does nothing. Instances come only from the companion's init, because the constructor is private.
 */
package com.soldevel.sdk.onekey

import android.app.Activity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.soldevel.sdk.api.config.DHConfig

/**
 * 一键登录授权页配置
 */
class BaseUIConfig private constructor(
    private val dhConfig: DHConfig,
    private val authHelper: PhoneNumberAuthHelper?
) {

    /**
     * 授权页展示用户协议与隐私政策
     */
    fun configAuthPage() {
        authHelper?.setAuthPrivacy(dhConfig.agreement, dhConfig.privacy)
    }

    companion object {
        /**
         * @param uiType 授权页样式，只有 0（默认样式）
         */
        fun init(uiType: Int, activity: Activity, dhConfig: DHConfig, authHelper: PhoneNumberAuthHelper?): BaseUIConfig {
            return BaseUIConfig(dhConfig, authHelper)
        }
    }
}
