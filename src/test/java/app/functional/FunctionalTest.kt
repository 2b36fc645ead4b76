/*
 * Exercises the app.functional helpers: synchronizedLazy for computing once, under threads,
 * retrying after a throwing initializer and serializing; Result for telling success from failure
 * and for equality; Tuple2 for equality, hashing and printing; and addSuppressedException on an
 * exception suppressing itself. Each test builds its own values, so the order the tests run in
 * does not matter.
 */
package app.functional

import app.functional.ExceptionUtils.addSuppressedException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

class FunctionalTest {
    @Test
    fun lazyComputesOnceAndPrintsItsState() {
        val runs = AtomicInteger()
        // The counter inside the string records how many times the initializer ran, so a second
        // run would show up as "value 2".
        val lazy = synchronizedLazy { "value ${runs.incrementAndGet()}" }
        // Before the first read, toString reports the not-initialized message instead of forcing
        // the computation.
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        assertEquals("value 1", lazy.value)
        assertEquals("value 1", lazy.value)
        assertEquals("value 1", lazy.toString())
        assertEquals(1, runs.get())
    }

    @Test
    fun lazyReadFromManyThreadsComputesOnce() {
        val runs = AtomicInteger()
        val lazy = synchronizedLazy { Thread.sleep(50); runs.incrementAndGet() }
        val start = CountDownLatch(1)
        // All eight threads block on the latch and are released together, and the 50 ms sleep
        // keeps the first computation running while the others arrive, so a missing lock would
        // push runs above 1.
        val values = IntArray(8)
        (0 until 8).map { i -> thread { start.await(); values[i] = lazy.value } }
            .also { start.countDown() }
            .forEach { it.join() }
        assertEquals(1, runs.get())
        assertArrayEquals(IntArray(8) { 1 }, values)
    }

    @Test
    fun throwingInitializerLeavesLazyUnsetAndTheNextReadRetries() {
        val runs = AtomicInteger()
        // The first call throws and the second returns, so the test can see that a failure is not
        // cached as the value.
        val lazy = synchronizedLazy { if (runs.incrementAndGet() == 1) throw IllegalStateException("first") else "second" }
        assertEquals("first", runCatching { lazy.value }.exceptionOrNull()?.message)
        assertFalse(lazy.isInitialized())
        assertEquals("second", lazy.value)
    }

    /** Serializing writes the computed value (computing it first); it comes back as a Lazy holding it. */
    @Test
    fun lazySerializesAsItsValue() {
        val runs = AtomicInteger()
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(synchronizedLazy { runs.incrementAndGet(); "value" }) }
        val back = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as Lazy<*>
        assertEquals(1, runs.get())
        assertTrue(back.isInitialized())
        assertEquals("value", back.value)
    }

    @Test
    fun resultTellsSuccessFromFailure() {
        val error = IllegalStateException()
        val success = Result.success(1)
        assertTrue(success.isSuccess && !success.isFailure)
        assertNull(success.exceptionOrNull)
        val failure = Result.failure<Int>(error)
        assertTrue(failure.isFailure && !failure.isSuccess)
        assertSame(error, failure.exceptionOrNull)
        // A success whose value is a Failure reads as a failure.
        assertTrue(Result.success(Result.Failure(error)).isFailure)
        // Failures compare by their exception: the same instance is equal, while a different
        // exception of the same type is not.
        assertEquals(Result.Failure(error), Result.Failure(error))
        assertNotEquals(Result.Failure(error), Result.Failure(IllegalStateException()))
    }

    @Test
    fun tuple2ComparesHashesAndPrintsByItsComponents() {
        assertEquals(Tuple2(1, "a"), Tuple2(1, "a"))
        assertNotEquals(Tuple2(1, "a"), Tuple2(1, "b"))
        // 33 is 31 * 1 + 2, and two nulls give 0, which matches a hash of 31 times the first
        // component's hash plus the second's, with null counting as 0.
        assertEquals(33, Tuple2(1, 2).hashCode())
        assertEquals(0, Tuple2(null, null).hashCode())
        assertEquals("(1, a)", Tuple2(1, "a").toString())
    }

    /** Throwable.addSuppressed would throw IllegalArgumentException on the exception itself. */
    @Test
    fun addSuppressedExceptionSkipsSelfSuppression() {
        val cause = IllegalStateException()
        cause.addSuppressedException(cause)
        assertEquals(0, cause.suppressed.size)
    }
}
