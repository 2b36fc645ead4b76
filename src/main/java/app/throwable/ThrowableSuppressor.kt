package app.throwable

import android.os.Build
import platform.SuppressionStrategy

open class ThrowableSuppressor : SuppressionStrategy() {
    private object SdkVersion {
        // SDK_INT read by reflection; null when unavailable or not positive
        val sdkInt: Int? = try {
            val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
            val r = field[null]
            if (r is Int) {
                r.takeIf { it > 0 }
            } else null
        } catch (e: Throwable) {
            null
        }
    }
    /**
     * True when SDK_INT is unknown, so non-Android JVMs always take the addSuppressed branch.
     */
    private val Int.sdkAtLeast: Boolean
        get() = SdkVersion.sdkInt?.let { it >= this } ?: true

    override fun suppress(cause: Throwable, exception: Throwable) {
        when {
            // Below KitKat (level 19), suppression is left to the base strategy.
            Build.VERSION_CODES.KITKAT.sdkAtLeast -> cause.addSuppressed(exception)
            else -> super.suppress(cause, exception)
        }
    }
}
