/*
 * Returns a Lazy that runs the initializer once, under its own monitor.
 */
package app.functional

public fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = LazyImpl(initializer)
