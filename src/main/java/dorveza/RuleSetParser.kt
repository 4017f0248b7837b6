/*
 * Turns rule-set JSON text into a UrlRuleEngine. parse first requires a non-empty version. It then
 * sorts the top-level keys by prefix: "pagetype-" objects, "rules-" arrays and "pagetypes" arrays
 * are decoded into the small serializable classes, and any other key is only logged. Rule arrays
 * become UrlRule lists in a GlobalRulesRepository, and page types become a PageTypeResolver. Both
 * builders use toValueMatcher to turn value strings into literal or regex matchers. Every pattern
 * is compiled here, so one invalid regex makes the whole parse throw.
 */
package dorveza

import app.rules.GlobalRulesRepository
import app.rules.PageTypeResolver
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import logging.Logger
import rulemodel.PageDescription
import rulemodel.PageTypeRule
import rulemodel.UrlRule
import rulemodel.ValueMatcher
import ixtazo.UrlRuleEngine

object RuleSetParser {

    /**
     * Extra fields inside entries are skipped instead of failing decoding.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    fun parse(json: String): UrlRuleEngine {
        // The parameter shadows the property, so this.json is required here; malformed text
        // throws, and a non-object root throws at jsonObject.
        val ruleSet = this.json.parseToJsonElement(json)
        // A missing key and a JSON null both give null, and both are rejected below along with an
        // empty string.
        val version = ruleSet.jsonObject["version"]?.jsonPrimitive?.contentOrNull
        if (version == null || version.isEmpty()) {
            throw IllegalArgumentException("Rule set should contain a version string")
        }
        Logger.logi("Loading rule set version $version")

        val map = ruleSet.jsonObject
        val pageTypeRules = mutableMapOf<String, PageTypeValueMapping>()
        val rulesMap = mutableMapOf<String, List<Rule>>()
        val pageTypes = mutableListOf<PageTypeJson>()

        for (key in map.keys) {
            // The prefixes do not overlap: "pagetype-" and "pagetypes" differ at the ninth
            // character, so each key feeds at most one branch.
            if (!key.startsWith("pagetype-") && !key.startsWith("rules-") && !key.startsWith("pagetypes")) {
                Logger.logw("Found unknown data in ruleset with key: '$key'")
            }
            if (key.startsWith("pagetype-")) {
                pageTypeRules[key] = decodePageTypeValue(map[key]!!)
            }
            if (key.startsWith("rules-")) {
                rulesMap[key] = decodeRules(map[key]!!)
            }
            if (key.startsWith("pagetypes")) {
               // Several keys starting with "pagetypes" are concatenated in key order.
               pageTypes.addAll(decodePageTypes(map[key]!!))
            }
        }

        // pageTypeRules keeps the full key, prefix included, and is later looked up by type name,
        // so key "pagetype-home" only matches a page type whose type is "pagetype-home".
        val pageTypesResolver = buildPageTypes(pageTypeRules, pageTypes)
        val rules = buildRulesByKey(rulesMap)

        return UrlRuleEngine(pageTypesResolver, rules, version)
    }

    private fun decodePageTypeValue(g: JsonElement): PageTypeValueMapping {
        return json.decodeFromJsonElement<PageTypeValueMapping>(g)
    }

    private fun decodeRules(g: JsonElement): List<Rule> {
        return g.jsonArray.map {
            json.decodeFromJsonElement<Rule>(it)
        }
    }

    private fun decodePageTypes(g: JsonElement): List<PageTypeJson> {
        return g.jsonArray.map {
            json.decodeFromJsonElement<PageTypeJson>(it)
        }
    }

    private fun buildRulesByKey(map: Map<String, List<Rule>>): GlobalRulesRepository {
        // Repository keys keep their prefix; for example, the array under "rules-x" is stored
        // under "rules-x".
        return GlobalRulesRepository(map.map { (key, array: List<Rule>) ->
            Pair(
                key,
                array.map { rule: Rule ->
                    UrlRule(
                        // TODO: These could be cached/preprocessed
                        matcher = Regex(rule.url),
                        rule.confidence,
                        rule.values.map { (key, value) ->
                            toValueMatcher(key, value)
                        })
                })
        }.toMap())
    }

    // Values containing '^' or '(' are treated as regular expressions, others as literals
    private fun toValueMatcher(key: String, value: String): ValueMatcher {
        // For example, "^/news" or "a(b)" is compiled as a regex, while "a.b*" has neither
        // character and is kept as literal text.
        if(value.contains('^') || value.contains('(')) {
            return ValueMatcher(key, Regex(value), null)
        } else {
            return ValueMatcher(key, null, value)
        }
    }

    private fun buildPageTypes(pageTypeValues: Map<String, PageTypeValueMapping>, pageTypes: List<PageTypeJson>): PageTypeResolver {
        // Each URL pattern becomes its own rule, in entry order then pattern order; one type with
        // two urls yields two rules.
        val rules = pageTypes
            .map { pageType ->
                pageType.urlRegEx.map { PageTypeRule(Regex(it), pageType.type) }
            }.flatten()


        // A type without a matching pagetype entry gets empty rules and values. Duplicate type
        // names collapse in toMap, and the later entry wins.
        val pageTypeValuesMap = pageTypes.map { type ->
            val d = pageTypeValues[type.type]
            type.type to PageDescription(
                rules = d?.rules ?: emptyList(),
                values = d?.values?.map { (key: String, value: String) ->
                    toValueMatcher(key, value)
                } ?: emptyList()
            )
        }.toMap()


        return PageTypeResolver(
            pageTypesList = rules,
            pageDescriptionMap = pageTypeValuesMap)
    }
}
