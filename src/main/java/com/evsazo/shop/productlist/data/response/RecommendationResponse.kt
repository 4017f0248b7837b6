/*
 * Models a search result item holding a list of recommendations, tagged OBJECT_RECOMMENDATIONS,
 * which SearchItemType maps back to this class.
 */
package com.evsazo.shop.productlist.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import app.search.items.SearchItemBase

data class RecommendationResponse(
    val data: Data
) : SearchItemBase(SearchItemType.OBJECT_RECOMMENDATIONS) {
    data class Data(val recommendations: List<Recommendation>)

    /**
     * m2 is the only nullable field; every other field is non-null.
     */
    data class Recommendation(
        val type: String,
        val title: String,
        val subtitle: String,
        val url: String,
        val imageUrl: String,
        val explicitContent: Boolean,
        val m2: M2Response?
    )
}
