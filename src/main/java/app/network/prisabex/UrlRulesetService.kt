package app.network.prisabex

import annotations.f_2

interface UrlRulesetService {

    /**
     * Returns the raw ruleset JSON, which RemoteUrlParserProvider parses.
     */
    @f_2("/app/v2/url-ruleset")
    suspend fun fetchRuleset(): String
}
