/*
 * Writes error and info logs under one fixed tag, but only in debug mode.
 */
package app.util

import android.util.Log
import app.prefs.DebugPrefs

object LogUtil {
    @JvmStatic
    fun logError(msg: String) {
        if (DebugPrefs.isDebug()) Log.e("ffffff", msg)
    }

    @JvmStatic
    fun logInfo(msg: String) {
        if (DebugPrefs.isDebug()) Log.i("ffffff", msg)
    }
}
