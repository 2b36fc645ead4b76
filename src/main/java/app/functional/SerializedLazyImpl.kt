package app.functional

import java.io.Serializable

/**
 * The serialized form of an initialised lazy: only the value is written.
 */
internal class SerializedLazyImpl<out T>(private val value: T) : Serializable {

    /**
     * Comes back as a Lazy that already holds the value.
     */
    private fun readResolve(): Any = lazyOf(value)
}
