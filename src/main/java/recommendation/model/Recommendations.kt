package recommendation.model

import app.search.BannerItem

/**
 * A row of object recommendations in a product list.
 */
data class Recommendations(val recommendations: List<Recommendation>) : BannerItem
