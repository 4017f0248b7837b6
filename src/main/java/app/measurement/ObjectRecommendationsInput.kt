package app.measurement

import wa.c0_2

/**
 * Details for object recommendations*/
internal data class ObjectRecommendationsInput(
    /**The Object id*/
    val id: String,
    /**Object type*/
    val type: M2ObjectRecommendationTriggerType,
    val restrictions: c0_2<List<String?>?> = c0_2.a_2,
    val filterIds: c0_2<List<String?>?> = c0_2.a_2,
    val first: c0_2<Int> = c0_2.a_2,
    val after: c0_2<String?> = c0_2.a_2
)
