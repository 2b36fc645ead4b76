/*
 * Keeps boolean flags in one private preferences file, app_prefs; a key never written reads back
 * as the caller's default.
 */
package app.util

import android.content.Context

/**
 * One private preferences file of the app.
 */
class SpStore(context: Context) {
    private val preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        // apply updates the in-memory values at once and writes them to disk later.
        preferences.edit().putBoolean(key, value).apply()
    }
}
