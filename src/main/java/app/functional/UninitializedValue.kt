package app.functional

/**
 * Marks a lazy whose value is not computed yet, since null may be a computed value.
 */
internal object UNINITIALIZED_VALUE
