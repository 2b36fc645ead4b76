package app.throwable

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Under Robolectric (API 35): off it, reading android.os.Build from the test class path breaks
 * the Robolectric tests that run later in the same JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ThrowableSuppressorTest {
    /** On API 19 and above the exception is added as suppressed. */
    @Test
    fun theExceptionIsAddedAsSuppressed() {
        val cause = IllegalStateException()
        val exception = IllegalArgumentException()
        ThrowableSuppressor().suppress(cause, exception)
        assertArrayEquals(arrayOf<Throwable>(exception), cause.suppressed)
    }
}
