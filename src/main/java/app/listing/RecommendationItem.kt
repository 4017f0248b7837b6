/*
 * Row holding RecommendationState entries, an Int-taking action and optional M2Analytics data.
 */
package app.listing

import app.analytics2.M2Analytics
import app.recommendation2.RecommendationState

data class RecommendationItem(
    val recommendations: List<RecommendationState>,
    val action: (Int) -> Unit,
    val m2Analytics: M2Analytics?
) : ListItem2()
