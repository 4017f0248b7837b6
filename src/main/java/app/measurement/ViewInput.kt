/*
 * Describes one view event; viewport and timestamp may be omitted, but measurements are always
 * required.
 */
package app.measurement

import com.apollographql.apollo3.api.Optional

internal data class M2ViewInput(
    val viewport: Optional<M2UIViewport?> = Optional.Absent,
    val timestamp: Optional<Double?> = Optional.Absent,
    val measurements: List<M2ViewElementInput>
)
