package app.functional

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
