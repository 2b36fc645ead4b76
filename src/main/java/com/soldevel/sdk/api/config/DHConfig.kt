/*
 * Holds the SDK's settings, built through the nested Builder: callers chain setters for the
 * optional values, then call build with the three required identifiers. Only appId, appKey and
 * gameId are stored in the config itself. Every other getter reads the live Builder on each
 * access, so a setter called on that Builder after build changes what the config reports.
 */
package com.soldevel.sdk.api.config

/**
 * The constructor is private, so Builder.build is the only way to create an instance.
 */
class DHConfig private constructor(
    val appId: String,
    val appKey: String,
    val gameId: String,
    private val builder: Builder
) {
    val oneKeyPhoneKey: String
        get() = builder.oneKeyPhoneKey
    val agreement: String
        get() = builder.agreement
    val privacy: String
        get() = builder.privacy
    val channelId: String
        get() = builder.channelId
    val oaid: String
        get() = builder.oaid
    fun hasWallet(): Boolean {
        return builder.hasWallet
    }
    val isDebug : Boolean
        get() = builder.isDebug
    /**
     * Backed by needQQ, which setNeedQQLogin sets.
     */
    val isQQLogin : Boolean
        get() = builder.needQQ
    /**
     * Backed by needWechat, which setNeedWechatLogin sets.
     */
    val isWechatLogin : Boolean
        get() = builder.needWechat

    class Builder {
        var oneKeyPhoneKey: String = ""
            private set
        var agreement: String = ""
            private set
        var privacy: String = ""
            private set
        /**
         * channelId is the only string here with a non-blank default; every boolean defaults to
         * false.
         */
        var channelId: String = "default"
            private set
        var oaid: String = ""
            private set
        var isDebug : Boolean = false
            private set
        var needQQ : Boolean = false
            private set
        var needWechat : Boolean = false
            private set
        var hasWallet: Boolean = false
            private set

        /**
         * Each setter overwrites the earlier value and returns the same Builder, so calls can be
         * chained.
         */
        fun setOneKeyPhoneKey(oneKeyPhoneKey: String): Builder {
            this.oneKeyPhoneKey = oneKeyPhoneKey
            return this
        }

        fun setOaid(oaid: String): Builder {
            this.oaid = oaid
            return this
        }

        fun setChannelId(channelId: String): Builder {
            this.channelId = channelId
            return this
        }

        fun setAgreement(agreement: String): Builder {
            this.agreement = agreement
            return this
        }

        fun setPrivacy(privacy: String): Builder {
            this.privacy = privacy
            return this
        }

        fun setHasWallet(hasWallet : Boolean): Builder {
            this.hasWallet = hasWallet
            return this
        }

        fun setIsDebug(isDebug : Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun setNeedQQLogin(needQQ : Boolean): Builder {
            this.needQQ = needQQ
            return this
        }

        fun setNeedWechatLogin(needWechat : Boolean): Builder {
            this.needWechat = needWechat
            return this
        }

        /**
         * Several configs built from one Builder share it, and so they report the same optional
         * values.
         */
        fun build(appId: String, appKey: String, gameId: String): DHConfig {
            return DHConfig(appId, appKey, gameId, this)
        }
    }
}
