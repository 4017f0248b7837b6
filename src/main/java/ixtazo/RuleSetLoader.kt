/*
 * Builds a UrlRuleEngine by parsing a JSON rule set, either passed in directly or read from the
 * bundled rule resources.
 */
package ixtazo

import dorveza.RuleResources
import dorveza.RuleSetParser

object RuleSetLoader {

    @JvmStatic
    fun fromJson(jsonRuleSet: String): UrlRuleEngine {
        return RuleSetParser.parse(jsonRuleSet)
    }

    /**
     * Loads the default URL rule set
     */
    @JvmStatic
    fun loadDefault(): UrlRuleEngine {
        val ruleSetJson = RuleResources.loadRuleJson()
        return fromJson(ruleSetJson)
    }
}
