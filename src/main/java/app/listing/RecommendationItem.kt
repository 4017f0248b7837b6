package app.listing

import app.analytics2.M2Analytics
import app.collections.RecommendationList

/**
 * Both onClick and nullable m2Analytics take part in data class equality.
 */
data class RecommendationItem(
    val recommendations: RecommendationList,
    val onClick: (Product) -> Unit,
    val m2Analytics: M2Analytics?
) : ListItem2()
