/*
 * Models the kinds of search suggestion the app can show and turns a suggestions response into
 * them. Query and category suggestions come in remote and historic forms, while products carry an
 * id, an optional image and an explicit-content flag. The companion's toSuggestions extension maps
 * each response item by its type, and logs and drops items that have no type.
 */
package app.repository

import com.evsazo.shop.search.data.suggestion.response.SearchSuggestionItemType
import com.evsazo.shop.search.data.suggestion.response.SearchSuggestionsResponse
import com.evsazo.shop.search.data.suggestion.response.SearchSuggestionsResponseItem
import logging.Logger

sealed class SearchSuggestion(val text: String) {

    abstract val suggestion: String

    sealed class QuerySuggestion(suggestion: String) : SearchSuggestion(suggestion) {

        data class RemoteQuerySuggestion(override val suggestion: String) : QuerySuggestion(suggestion)

        data class HistoricQuerySuggestion(override val suggestion: String) : QuerySuggestion(suggestion)
    }

    sealed class CategorizedSuggestion(
        text: String,
        private val categoryId: String,
    ) : SearchSuggestion(text) {

        data class RemoteCategorySuggestion(
            override val suggestion: String,
            val categoryId: String,
        ) : CategorizedSuggestion(text = suggestion, categoryId = categoryId)

        data class HistoricCategorySuggestion(override val suggestion: String, val categoryId: String) :
            CategorizedSuggestion(text = suggestion, categoryId = categoryId)
    }

    data class Product(
        override val suggestion: String,
        val productId: String,
        val imageUrl: String?,
        val isExplicitContent: Boolean,
    ) : SearchSuggestion(suggestion)

    companion object {

        /**
         * A typed item missing its label or id makes requireNotNull throw, which ends the whole
         * mapping; RemoteSearchSuggestionsDataSource then returns an empty list rather than a
         * partial one.
         */
        private fun parseItem(item: SearchSuggestionsResponseItem): SearchSuggestion? =
            when (item.type) {
                SearchSuggestionItemType.QUERY -> QuerySuggestion.RemoteQuerySuggestion(requireNotNull(item.label))
                SearchSuggestionItemType.CATEGORY -> CategorizedSuggestion.RemoteCategorySuggestion(
                    suggestion = requireNotNull(item.label),
                    categoryId = requireNotNull(item.id)
                )

                SearchSuggestionItemType.PRODUCT -> Product(
                    suggestion = requireNotNull(item.label),
                    productId = requireNotNull(item.id),
                    imageUrl = item.imageUrl,
                    isExplicitContent = item.explicitContent == true,
                )

                null -> null
            }.also {
                // Only an item with no type reaches here, and mapNotNull then drops it.
                if (it == null) {
                    Logger.logError("Failed to parse search suggestion: $item")
                }
            }

        /**
         * A null suggestions list gives an empty result rather than an error.
         */
        fun SearchSuggestionsResponse.toSuggestions(): List<SearchSuggestion> =
            suggestions.orEmpty().mapNotNull(::parseItem)
    }
}
