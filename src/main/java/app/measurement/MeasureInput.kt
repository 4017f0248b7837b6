package app.measurement

import wa.c0_2

/**
 * Every field has a default, so MeasureInput() builds with no arguments; lists may hold null
 * entries.
 */
internal data class MeasureInput(
    val containers: c0_2<List<M2ContainerInput?>?> = c0_2.a_2,
    val groups: c0_2<List<M2GroupInput?>?> = c0_2.a_2,
    val items: c0_2<List<M2ItemInput?>?> = c0_2.a_2,
    val views: c0_2<List<M2ViewInput?>?> = c0_2.a_2,
    val ads: c0_2<List<M2AdInput?>?> = c0_2.a_2,
    val clicks: c0_2<List<M2ClickInput?>?> = c0_2.a_2
)
