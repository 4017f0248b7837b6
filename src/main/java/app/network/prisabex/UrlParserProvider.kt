package app.network.prisabex

import ixtazo.UrlRuleEngine

/**
 * Gives the url rule set the deep-link router parses links with.
 */
interface UrlParserProvider {
    suspend fun loadRules(): UrlRuleEngine
}
