package app.measurement

import com.apollographql.apollo3.api.Optional

/**
 * Details for object recommendations*/
internal data class ObjectRecommendationsInput(
    /**The Object id*/
    val id: String,
    /**Object type*/
    val type: M2ObjectRecommendationTriggerType,
    val restrictions: Optional<List<String?>?> = Optional.a_2,
    val filterIds: Optional<List<String?>?> = Optional.a_2,
    val first: Optional<Int> = Optional.a_2,
    val after: Optional<String?> = Optional.a_2
)
