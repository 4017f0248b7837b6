package app.measurement

import com.apollographql.apollo3.api.Optional

/**
 * Details for object recommendations*/
data class ObjectRecommendationsInput(
    /**The Object id*/
    val id: String,
    /**Object type*/
    val type: ObjectRecommendationTriggerType,
    val restrictions: Optional<List<String>?> = Optional.Absent,
    val filterIds: Optional<List<String>?> = Optional.Absent,
    val first: Optional<Int> = Optional.Absent,
    val after: Optional<Int> = Optional.Absent
)
