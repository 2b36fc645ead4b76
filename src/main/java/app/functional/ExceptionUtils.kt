/*
 * Adds a throwable as suppressed unless it is the receiver itself.
 */
package app.functional

object ExceptionUtils {

    @JvmStatic
    fun Throwable.addSuppressedException(exception: Throwable) {
        if (this !== exception) {
            this.addSuppressed(exception)
        }
    }
}
