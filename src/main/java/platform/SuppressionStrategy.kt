package platform

open class SuppressionStrategy {

    /**
     * Throwable.addSuppressed is missing below Android API 19, so here the exception is only
     * printed.
     */
    open fun suppress(cause: Throwable, exception: Throwable) {
        exception.printStackTrace()
    }
}
