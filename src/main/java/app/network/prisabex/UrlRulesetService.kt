/*
 * Retrofit endpoint returning the URL rule set as a raw string.
 */
package app.network.prisabex

import retrofit2.http.GET

interface UrlRulesetService {

    @GET("/app/v2/url-ruleset")
    suspend fun fetchRuleset(): String
}
