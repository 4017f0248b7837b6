package app.recommendation2

import app.analytics2.M2Analytics

/**
 * The m2 fields default to null, so a recommendation can be built without analytics data.
 */
data class RecommendationState(
    val hideExplicitImage: Boolean,
    val isExplicitContent: Boolean,
    val type: String,
    val title: String,
    val subtitle: String,
    val url: String,
    val imageUrl: String?,
    val imageContentDescription: String,
    val m2Id: String? = null,
    val m2HookId: String? = null,
    val m2Analytics: M2Analytics? = null,
    /** The simple (top list) cards report their view through this. */
    val impression: M2Analytics? = null,
)
