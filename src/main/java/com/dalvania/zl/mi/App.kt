/*
 * Starts the SDK once the process starts, with every setting read from app resources: the
 * agreement and privacy URLs, the one-key phone key, the wallet, login and debug switches, and the
 * app id, key and game id passed to build.
 */
package com.dalvania.zl.mi

import android.app.Application
import com.soldevel.sdk.api.DHCoreSDK
import com.soldevel.sdk.api.config.DHConfig

/**
 * Initialises the SDK with the config that ships in res/values/sdk_config.xml.
 */
class App : Application() {
    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }

    override fun onCreate() {
        super.onCreate()
        // Stored before initDHSDK, so getInstance already works for code that runs while the SDK
        // starts; called before onCreate, getInstance throws because the lateinit is still
        // unassigned.
        instance = this
        val config = DHConfig.Builder()
            .setAgreement(getString(R.string.sdk_agreement_url))
            .setPrivacy(getString(R.string.sdk_privacy_url))
            .setOneKeyPhoneKey(getString(R.string.sdk_one_key_phone_key))
            .setHasWallet(resources.getBoolean(R.bool.sdk_has_wallet))
            .setNeedQQLogin(resources.getBoolean(R.bool.sdk_need_qq))
            .setNeedWechatLogin(resources.getBoolean(R.bool.sdk_need_wechat))
            .setIsDebug(resources.getBoolean(R.bool.sdk_debug))
            .build(getString(R.string.sdk_app_id), getString(R.string.sdk_app_key), getString(R.string.sdk_game_id))
        DHCoreSDK.initDHSDK(this, config)
    }
}
