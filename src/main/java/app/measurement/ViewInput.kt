package app.measurement

import wa.c0_2

/**
 * measurements has no default, so every construction must pass it.
 */
internal data class M2ViewInput(
    val viewport: c0_2<M2UIViewport> = c0_2.a_2,
    val timestamp: c0_2<Double> = c0_2.a_2,
    val measurements: List<M2ViewElementInput>
)
