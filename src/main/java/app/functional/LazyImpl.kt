/*
 * Holds a value computed on first read and shared by all threads, with double-checked locking
 * around a volatile field. Reads after initialization take no lock.
 */
package app.functional

import java.io.Serializable

internal class LazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    /**
     * A sentinel marks "not computed yet", so a computed null still counts as initialized.
     */
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE
    // final field is required to enable safe publication of constructed instance
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // Re-checks under the lock because another thread may have stored the value between
            // the first read and acquiring the monitor.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Drops the initializer once it has run so its captured references can be
                    // collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization reads value, which forces initialization first.
     */
    private fun writeReplace(): Any = SerializedLazyImpl(value)
}
