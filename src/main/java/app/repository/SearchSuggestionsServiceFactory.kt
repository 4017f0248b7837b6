/*
 * Builds the Retrofit implementation of SearchSuggestionsService from a caller-supplied Retrofit
 * instance.
 */
package app.repository

import retrofit2.Retrofit

abstract class SearchSuggestionsServiceFactory {

    companion object {

        fun createService(retrofit: Retrofit): SearchSuggestionsService =
            retrofit.create(SearchSuggestionsService::class.java)
    }
}
