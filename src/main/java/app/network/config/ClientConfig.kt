package app.network.config

import km0.u_2
import km0.z_2
import app.coroutine2.b_2
import xa.d_2

/**
 * Returns the same receiver after both calls, so it can be chained.
 */
fun b_2.a_2.applyClientConfig(okHttpClient: z_2): b_2.a_2 {
    n(gb.a_2(okHttpClient))
    q(hb.a_2(okHttpClient))
    return this
}

/**
 * Headers are added in list order; none are filtered or deduplicated here.
 */
fun List<d_2>.buildHeaders(): u_2 {
    val builder = u_2.a_2()
    forEach { header ->
        builder.a(header.a(), header.b())
    }
    return builder.f()
}
