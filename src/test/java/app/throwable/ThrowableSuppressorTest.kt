package app.throwable

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.net.URLClassLoader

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

    /** Off Android (no android.os.Build to read) the exception is added as suppressed too. */
    @Test
    fun offAndroidTheExceptionIsAddedAsSuppressed() {
        // the app's classes and Kotlin's, without the Android jar
        val roots = listOf(ThrowableSuppressor::class.java, Unit::class.java).map {
            val path = it.name.replace('.', '/') + ".class"
            val url = ClassLoader.getSystemClassLoader().getResource(path).toString()
            URL(if (url.startsWith("jar:")) url.substring(4, url.indexOf("!/")) else url.removeSuffix(path))
        }
        URLClassLoader(roots.toTypedArray(), ClassLoader.getPlatformClassLoader()).use { offAndroid ->
            val suppressor = offAndroid.loadClass(ThrowableSuppressor::class.java.name).getConstructor().newInstance()
            val cause = IllegalStateException()
            val exception = IllegalArgumentException()
            suppressor.javaClass.getMethod("suppress", Throwable::class.java, Throwable::class.java)
                .invoke(suppressor, cause, exception)
            assertArrayEquals(arrayOf<Throwable>(exception), cause.suppressed)
        }
    }
}
