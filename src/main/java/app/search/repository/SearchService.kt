package app.search.repository

import com.apollographql.apollo3.api.ApolloResponse

/**
 * The GraphQL calls behind the top list: the category's top products and the customer's recently
 * viewed products. Failures come back inside the Result.
 */
interface SearchService {
    suspend fun getRecentlyViewed(query: RecentlyViewedQuery): Result<ApolloResponse<RecentlyViewedQuery.Data>>

    suspend fun getTopProductList(query: TopProductListQuery): Result<ApolloResponse<TopProductListQuery.Data>>
}
