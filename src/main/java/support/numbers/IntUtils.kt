/*
 * Companion helpers for ints: first and second read from IntConstants at each call site, identity
 * returns its argument, and areEqual compares two values.
 */
package support.numbers

abstract class IntUtils {
    companion object {
        val first: Int
            inline get() {
                return IntConstants.first()
            }

        val second: Int
            inline get() {
                return IntConstants.second()
            }

        fun identity(value: Int): Int {
            return value
        }

        fun areEqual(a: Int, b: Int): Boolean {
            return a == b
        }
    }
}
