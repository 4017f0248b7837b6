package app.rules

import app.pagerules.PageTypeRule

public data class GlobalRulesRepository(
    private val globalRulesMap: Map<String, List<PageTypeRule>>
) {
    /**
     * Keys with no entry are ignored, and rules come out in map order, not in the order of keys.
     */
    public fun getRulesForKeys(keys: List<String>): List<PageTypeRule> =
        globalRulesMap.filterKeys { it in keys }
        .values
        .flatten()
}
