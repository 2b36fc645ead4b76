/*
 * Boolean preferences backed by one SpStore, built lazily from the application context on first
 * access.
 */
package app.util

import com.dalvania.zl.mi.App

object PrefsStore {

    private val store: SpStore by lazy { SpStore(App.getInstance().applicationContext) }

    @JvmStatic
    fun getBoolean(key: String): Boolean {
        // A missing key reads false here, unlike the two-argument overload.
        return getBoolean(key, false)
    }
    @JvmStatic
    fun getBoolean(key: String, defValue:Boolean): Boolean {
        return store.getBoolean(key, defValue)
    }

    @JvmStatic
    fun putBoolean(key: String, value:Boolean) {
          store.putBoolean(key, value)
    }

}
