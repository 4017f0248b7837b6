package rulemodel

/**
 * One value a rule takes from a url path: by a pattern's matches, else a fixed value.
 */
interface ValueRule {
    fun name(): String

    fun pattern(): Regex?

    fun value(): String?
}

class ValueMatcher(private val key: String, private val regex: Regex?, private val literal: String?) : ValueRule {
    override fun name(): String = key

    override fun pattern(): Regex? = regex

    override fun value(): String? = literal
}

/**
 * A url pattern that, when it matches, names a page type (the key of its description).
 */
class PageTypeRule(val ruleToCheckUrl: Regex, val pageTypeId: String)

/**
 * A shared rule: when its pattern is found in the path, its values count with its confidence.
 */
class UrlRule(private val matcher: Regex, private val confidence: Int, private val values: List<ValueMatcher>) {
    fun pattern(): Regex = matcher

    fun confidence(): Int = confidence

    fun valueRules(): List<ValueRule> = values
}

/**
 * A page type: the keys of the shared rule lists it uses and its own value rules.
 */
class PageDescription(private val rules: List<String>, private val values: List<ValueMatcher>) {
    fun ruleKeys(): List<String> = rules

    fun valueRules(): List<ValueRule> = values
}
