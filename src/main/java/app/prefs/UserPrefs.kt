/*
 * Process-wide holder of user preference keys, reached through a synchronized lazily created
 * singleton that delegates storage to PrefsStore.
 */
package app.prefs

import android.os.Handler
import android.os.Looper
import app.util.PrefsStore

class UserPrefs {
    companion object {
        private var instance: UserPrefs? = null

        /**
         * Synchronized so concurrent first callers cannot create two instances.
         */
        @Synchronized
        fun getInstance(): UserPrefs {
            if (instance == null) {
                instance = UserPrefs()
            }
            return instance!!
        }
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val keyAppId = "sp_app_id"

    private val keyUserId = "sp_user_id"

    private val keyUserInfo = "sp_user_info"

    private val keyUserToken = "sp_user_token"

    private val keyFirstOpen = "app_first_open"


    /**
     * An unset key reads true, so a fresh install reports true here.
     */
    fun isFirstOpen(): Boolean = PrefsStore.getBoolean(keyFirstOpen, true)

    /**
     * Passing false makes isFirstOpen report false on every later launch until this is set again.
     */
    fun setFirstOpen(isFirstOpen: Boolean) {
        PrefsStore.putBoolean(keyFirstOpen, isFirstOpen)
    }
}
