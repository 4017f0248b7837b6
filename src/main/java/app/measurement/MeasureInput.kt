/*
 * Bundles six optional, nullable lists of measurement inputs; each defaults to Optional.Absent, so
 * callers fill only the lists they send.
 */
package app.measurement

import com.apollographql.apollo3.api.Optional

internal data class MeasureInput(
    val containers: Optional<List<M2ContainerInput?>?> = Optional.Absent,
    val groups: Optional<List<M2GroupInput?>?> = Optional.Absent,
    val items: Optional<List<M2ItemInput?>?> = Optional.Absent,
    val views: Optional<List<M2ViewInput?>?> = Optional.Absent,
    val ads: Optional<List<M2AdInput?>?> = Optional.Absent,
    val clicks: Optional<List<M2ClickInput?>?> = Optional.Absent
)
