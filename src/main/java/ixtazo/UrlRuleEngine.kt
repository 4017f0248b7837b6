/*
 * Turns a URL into a ParseResult. It cuts off the scheme and host, decodes the path and collapses
 * repeated slashes, resolves the page description for that path, and runs value rules against the
 * path. Global rules whose pattern matches the path add values at their own confidence. Page rules
 * then add values at a fixed confidence, so ParseResult's merge keeps whichever confidence is
 * higher and joins the lists on a tie.
 */
package ixtazo

import app.rules.GlobalRulesRepository
import app.rules.PageTypeResolver
import logging.Logger
import rulemodel.ValueRule

class UrlRuleEngine(
    private val pageTypeRepository: PageTypeResolver,
    private val globalRulesRepository: GlobalRulesRepository,
    private val ruleSetVersion: String
) {
    /**
     * The match is case-sensitive: only a lowercase scheme and host match, so an uppercase host
     * stays in front of the path.
     */
    private val urlPattern = Regex("https?://[a-z0-9.-]*[a-z0-9-]+(:[0-9]+)?/")

    fun parse(url: String): ParseResult {
        val originalUrl = stripTrailingSlash(url)
        val path = originalUrl.normalizePath()
        val pageDescription = pageTypeRepository.resolve(path)
        val globalRules = globalRulesRepository.getRulesForKeys(pageDescription.ruleKeys())
        // Keeps the URL exactly as passed in, next to the normalized path.
        return ParseResult(url, path).apply {
            // global matching rules
            globalRules.filter { it.pattern().containsMatchIn(path) }
                .forEach { addValues(it.valueRules(), path, this, it.confidence()) }
            // then page specific rules
            addValues(pageDescription.valueRules(), path, this, PATH_BASED_PRIORITY)
        }
    }

    private fun addValues(rules: List<ValueRule>, path: String, result: ParseResult, confidence: Int) {
        rules.forEach { rule ->
            val values = extractValues(rule, path)
            if (values.isNotEmpty()) {
                result.addParsedValues(rule.name(), values, confidence)
            }
        }
    }

    private fun extractValues(rule: ValueRule, path: String): List<String> {
        // A pattern that finds nothing gives an empty list and does not fall back to the rule's
        // fixed value.
        val values = rule.pattern()?.let { pattern ->
            pattern
                .findAll(path)
                .mapNotNull(FirstGroupValue::firstGroupValue)
                .toList()
        } ?: rule.value()?.let { listOf(it) }
        ?: emptyList()

        return values.map(UrlNormalizer::decodeUrl)
    }

    private fun String.normalizePath(): String {
        val path = UrlNormalizer.decodeUrlStrict(this)
        val cleanedPath = if (!path.contains("\n")) {
            path.replace(Regex("(?<!:)/+"), "/")
        } else {
            Logger.error("Parsed path contains a newline: $this")
            ""
        }
        return cleanedPath
    }

    /**
     * Replaces the first scheme-and-host prefix (with its port, if any) with "/", leaving just the path. A slash at the
     * end of the URL is kept.
     */
    fun stripTrailingSlash(url: String): String =
        urlPattern.replaceFirst(url, "/")

    private object FirstGroupValue {
        fun firstGroupValue(match: MatchResult): String? {
            return match.groups.firstOrNull()?.value
        }
    }

    companion object {
        // Confidence given to values found by the page type specific rules
        private const val PATH_BASED_PRIORITY = 25
    }

}
