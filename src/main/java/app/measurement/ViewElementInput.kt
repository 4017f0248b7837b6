package app.measurement

import wa.c0_2

/**
 * Only timestamp is wrapped in c0_2; id must always be given.
 */
internal data class M2ViewElementInput(
    val timestamp: c0_2<Double>,
    val id: String
)
