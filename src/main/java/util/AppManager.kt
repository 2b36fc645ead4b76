package util

import android.app.Activity
import android.content.Intent

/**
 * Keeps the app's open activities so that they can be finished together.
 */
class AppManager {
    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }

    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    /**
     * Finishes the activity, then starts the intent from it when one is given.
     */
    fun finishActivity(activity: Activity, intent: Intent?) {
        activities.remove(activity)
        activity.finish()
        intent?.let { activity.startActivity(it) }
    }

    fun finishAll() {
        activities.forEach { it.finish() }
        activities.clear()
    }
}
