package app.functional

import java.io.Serializable

/**
 * Represents a generic pair of two values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * Tuple2 exhibits value semantics, i.e. two pairs are equal if both components are equal.
 *
 * @param A type of the first value.
 * @param B type of the second value.
 * @property first First value.
 * @property second Second value.
 * @constructor Creates a new instance of Tuple2.
 */
public data class Tuple2<out A, out B>(
    val first: A,
    val second: B
) : Serializable {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any Tuple2 compares by its components, whatever its type arguments.
        if (other !is Tuple2<*, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    public override fun hashCode(): Int {
        // A null component hashes as 0; e.g. hashes 1 and 2 give 31 * 1 + 2 = 33.
        var result: Int = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0 )
        return result
    }

    /**
     * e.g. Tuple2(1, "a") prints as (1, a).
     */
    public override fun toString(): String = "($first, $second)"
}
