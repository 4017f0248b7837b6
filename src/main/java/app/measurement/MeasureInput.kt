package app.measurement

import com.apollographql.apollo3.api.Optional

/**
 * Every field has a default, so MeasureInput() builds with no arguments; lists may hold null
 * entries.
 */
internal data class MeasureInput(
    val containers: Optional<List<M2ContainerInput?>?> = Optional.a_2,
    val groups: Optional<List<M2GroupInput?>?> = Optional.a_2,
    val items: Optional<List<M2ItemInput?>?> = Optional.a_2,
    val views: Optional<List<M2ViewInput?>?> = Optional.a_2,
    val ads: Optional<List<M2AdInput?>?> = Optional.a_2,
    val clicks: Optional<List<M2ClickInput?>?> = Optional.a_2
)
