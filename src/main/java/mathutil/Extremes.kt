/*
 * Folds one required value and any number of extra values into the largest or smallest, starting
 * from the required one, so a call with no extras returns it unchanged.
 */
package mathutil

import kotlin.math.max
import kotlin.math.min

class Extremes {
    companion object {

        fun maxFloat(value: Float, vararg other: Float): Float {
            var result = value
            // If any value is NaN, the result is NaN.
            other.forEach { result = max(result, it) }
            return result
        }

        fun maxInt(value: Int, vararg other: Int): Int {
            var result = value
            other.forEach { result = max(result, it) }
            return result
        }

        fun minFloat(value: Float, vararg other: Float): Float {
            var result = value
            other.forEach { result = min(result, it) }
            return result
        }
    }
}
