/*
 * Collects the URL rules stored under the requested keys into one flat list, ordered by the map
 * rather than the keys list; keys that are not present add nothing.
 */
package app.rules

import rulemodel.UrlRule

public data class GlobalRulesRepository(
    private val globalRulesMap: Map<String, List<UrlRule>>
) {
    public fun getRulesForKeys(keys: List<String>): List<UrlRule> =
        globalRulesMap.filterKeys { it in keys }
        .values
        .flatten()
}
