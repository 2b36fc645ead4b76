package app.prefs

import com.soldevel.sdk.api.DHCoreSDK

object DebugPrefs {
    /**
     * The app's debug switch is the SDK config's (sdk_debug); false before the SDK is initialised.
     */
    @JvmStatic
    fun isDebug(): Boolean = DHCoreSDK.getSDKConfig()?.isDebug == true
}
