/*
 * Defines a c_2 that computes an end value with a9.b_2 from target and state values, the duration
 * and the crossfade flag. It then hands that value to the target through a() for an o_2 state or
 * c() for an e_2 state. The nested a_3 factory builds this class only for o_2 states whose c() is
 * not MEMORY_CACHE, and returns the c_2.a_2.b default otherwise. Both classes reject a duration of
 * zero or less.
 */
package l9

import h9.e_2
import h9.i_2
import h9.o_2

public class a_2(
    private val target: d_2,
    private val state: i_2,
    private val durationMillis: Int,
    private val allowCrossfade: Boolean
) : c_2 {

    init {
        require(durationMillis > 0) {
            "durationMillis must be > 0."
        }
    }

    override fun a() {
        // The fifth argument is false only when the state is an o_2 whose d() returns true; for
        // every other state it is true.
        val endState = a9.b_2(
            target.d(),
            state.a(),
            state.b().J(),
            durationMillis,
            state !is o_2 || !state.d(),
            allowCrossfade
        )

        // A state that is neither o_2 nor e_2 reaches neither target call.
        when (state) {
            is o_2 -> {
                target.a(endState)
            }

            is e_2 -> {
                target.c(endState)
            }
        }
    }

    public fun b(): Int = durationMillis

    public fun c(): Boolean = allowCrossfade

    /**
     * Defaults to 100 milliseconds with crossfade off. Equality and hash code depend only on these
     * two values.
     */
    public class a_3 constructor(
        private val durationMillis: Int = 100,
        private val allowCrossfade: Boolean = false
    ) : c_2.a_2 {

        init {
            require(durationMillis > 0) {
                "durationMillis must be > 0."
            }
        }

        override fun a(drawable: d_2, state: i_2): c_2 {
            if (state !is o_2) {
                // Fall back to the default transition for any other kind of result.
                return c_2.a_2.b.a(drawable, state)
            }
            return when (state.c()) {
                y8.d_2.MEMORY_CACHE -> {
                    // Memory cache hits are not animated.
                    c_2.a_2.b.a(drawable, state)
                }

                else -> a_2(
                    target = drawable,
                    state = state,
                    durationMillis = durationMillis,
                    allowCrossfade = allowCrossfade
                )
            }
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is a_3) return false

            return durationMillis == other.durationMillis && allowCrossfade == other.allowCrossfade
        }

        public override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + allowCrossfade.hashCode()
            return result
        }
    }
}
