package app.functional

import java.io.Serializable

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
@JvmInline
public value class Result<out T>
/**
 * value holds either the success value itself or a Failure wrapper, so a success whose value is a
 * Failure reads as a failure. The constructor is published so the inline success and failure may
 * call it.
 */
@PublishedApi
internal constructor(@PublishedApi internal val value: Any?) : Serializable {

    // discovery

    /**
     * Returns `true` if this instance represents successful outcome.
     * In this case [isFailure] returns `false`.
     */
    public val isSuccess: Boolean get() = value !is Failure

    /**
     * Returns `true` if this instance represents failed outcome.
     * In this case [isSuccess] returns `false`.
     */
    public val isFailure: Boolean get() = value is Failure

    // exception retrieval

    /**
     * Returns the encapsulated [Throwable] exception if this instance represents [failure][isFailure] or `null`
     * if it is [success][isSuccess].
     */
     val exceptionOrNull: Throwable?
        get() = when (value) {
            is Failure -> value.exception
            else -> null
        }

    // companion with constructors

    /**
     * Companion object for [Result] class that contains its constructor functions
     * [success] and [failure].
     */
    public companion object {
        /**
         * Returns an instance that encapsulates the given [value] as successful value.
         */
        public inline fun <T> success(value: T): Result<T> = Result(value)

        /**
         * Returns an instance that encapsulates the given [Throwable] [exception] as failure.
         */
        inline fun <T> failure(exception: Throwable): Result<T> =
            Result(createFailure(exception))
    }

    // Failure
    class Failure(@JvmField val exception: Throwable): Serializable {
        /**
         * Two failures are equal when their exceptions are equal, and hashCode agrees with that.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}

@PublishedApi
internal fun createFailure(exception: Throwable): Any =  Result.Failure(exception)

/**
 * Throws exception if the result is failure.
 */
@PublishedApi
internal fun Any?.throwOnFailure() {
    // Only a Failure throws its stored exception; any other value, null included, returns
    // normally.
    if (this is Result.Failure) throw exception
}
