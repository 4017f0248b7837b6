package app.environment

import km0.d0_2
import km0.w_2

internal class PassthroughInterceptor : w_2 {
    /**
     * Passes chain.p() to chain.b() and returns its result, adding nothing.
     */
    override fun a(chain: w_2.a_2): d0_2 = chain.b(chain.p())
}
