/*
 * Checks with Robolectric that a UILiveEvent hands a set value to the observer already attached,
 * and does not hand it to an observer that subscribes afterwards.
 */
package app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dalvania.zl.base.UILiveEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** com.dalvania.zl.base */
@RunWith(RobolectricTestRunner::class)
class UILiveEventTest {
    private class ResumedOwner : LifecycleOwner {
        /**
         * Setting the registry straight to RESUMED makes each owner active as soon as it exists,
         * so observe can deliver without driving any lifecycle events.
         */
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }

        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun aValueIsDeliveredOnceAndNotAgainToANewObserver() {
        val event = UILiveEvent<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        event.observe(ResumedOwner()) { first.add(it) }
        event.value = "shown"
        event.observe(ResumedOwner()) { second.add(it) }
        assertEquals(listOf("shown"), first)
        assertEquals(emptyList<String>(), second)
    }
}
