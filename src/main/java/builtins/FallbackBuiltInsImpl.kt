package builtins

import markers.g_2
import locks.f_2

/**
 * Built-ins backed by their own storage manager, shared through [instance].
 */
internal class FallbackBuiltInsImpl private constructor() :
    g_2(f_2("FallbackBuiltIns")) {

    init {
        f(true)
    }

    override fun M(): gj0.c_2.a_2 = gj0.c_2.a_2.a

    companion object {
        /**
         * Created once with the companion, and the private constructor blocks other instances.
         */
        val instance: g_2 = FallbackBuiltInsImpl()
    }
}
