/*
 * Builds and returns a one-element list holding a freshly made function named clone, created by
 * g0_2.u1 on l() and then completed by a1 with three empty lists, the type from
 * kk0.c_2.j(l()).i(), OPEN modality and t_2.c.
 */
package builtins

import dk0.f_2
import ej0.c0_2
import ej0.t_2
import ej0.y0_2
import hj0.g0_2
import locks.n_2

/**
 * Member scope that declares a single open `clone` function on the containing class.
 */
class CloneFunctionDescriptor(
    storageManager: n_2,
    containingClass: ej0.e_2
) : nk0.e_2(
    storageManager,
    containingClass
) {
    companion object {
        /**
         * Created once with the companion object, so every call of i shares this name value.
         */
        val cloneName: f_2 = f_2.k("clone")
    }

    /**
     * Nothing is cached, so each call builds a new descriptor and a new list.
     */
    override fun i(): List<g0_2> {
        val functionDescriptor =
            g0_2.u1(
                l(),
                fj0.g_2.r.b(),
                cloneName,
                ej0.b_2.a_2.DECLARATION,
                y0_2.a
            )

        val anyType = kk0.c_2.j(l()).i()
        functionDescriptor.a1(
            null,
            l().S0(),
            emptyList(),
            emptyList(),
            emptyList(),
            anyType,
            c0_2.OPEN,
            t_2.c
        )

        return listOf(functionDescriptor)
    }

}
