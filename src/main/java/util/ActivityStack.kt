/*
 * Keeps one shared list, reached through getInstance. addActivity appends each class passed in,
 * duplicates included, and nothing in this class removes entries.
 */
package util

/**
 * Records which screens were opened, by class.
 */
class ActivityStack {
    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance(): ActivityStack = instance
    }

    private val activityClasses = mutableListOf<Class<*>>()

    fun addActivity(activityClass: Class<*>) {
        activityClasses.add(activityClass)
    }
}
