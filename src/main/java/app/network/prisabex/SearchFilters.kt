/*
 * Reads search filter values out of a rule-engine ParseResult as strings, lists, a show-list flag,
 * slider ranges and a sort order, translating sort keys through an alias table.
 */
package app.network.prisabex

import app.productlist2.SliderFilter
import ixtazo.ParseResult

/**
 * Maps sort keys to a field name prefixed with + or -; a key not listed here makes getSortParam
 * return null.
 */
private val sortAliases = mapOf(
    "bestverkocht_10" to "+rank",
    "bestverkocht_11" to "-rank",
    "product_prijs0" to "+price",
    "product_prijs1" to "-price",
    "product_titel0" to "+title",
    "product_titel1" to "-title",
    "product_datum0" to "+date",
    "product_datum1" to "-date",
    "dwh0" to "+rating",
    "dwh1" to "-rating",
    "rank0" to "+rank",
    "rank1" to "-rank",
    "price_l" to "+price",
    "price_h" to "-price",
    "title_a" to "+title",
    "title_z" to "-title",
    "releasedate" to "-release_date",
    "rating" to "-rating",
    "price0" to "+price",
    "price1" to "-price",
)

private val sliderPattern = Regex("""(\d+)\D+(\d+)\D+(\d+)""")

/** Single-value attribute, or null when it is absent. */
fun ParseResult.getStringAttribute(key: String): String? = values[key]?.joinedValues()

// appends restrictions to refinements
fun ParseResult.getRestrictionsAndRefinements(): List<String> {
    val restrictions = getListAttribute("restrictions") ?: emptyList()
    val refinements = getListAttribute("refinements") ?: emptyList()
    // Refinements come first and restrictions after; a missing key counts as an empty list.
    return refinements + restrictions
}

/**
 * Null when absent; any value other than "true" gives false.
 */
fun ParseResult.isShowList(): Boolean? = getStringAttribute("showList")?.let { it == "true" }

/**
 * Inputs that don't match the pattern are dropped, so "3:10-250" yields SliderFilter("3", 10.0,
 * 250.0). A missing attribute gives an empty list.
 */
fun ParseResult.getSliderFilters(): List<SliderFilter> =
    getListAttribute("sliderFilters")?.mapNotNull { input ->
        sliderPattern.find(input)?.let { m ->
            SliderFilter(m.groupValues[1], m.groupValues[2].toDouble(), m.groupValues[3].toDouble())
        }
    }.orEmpty()

fun ParseResult.getSortParam(): String? = getStringAttribute("sort")?.let { sortAliases[it] }

/** Generic list attribute — use for lists not covered by explicit accessors above. */
fun ParseResult.getListAttribute(key: String): List<String>? = values[key]?.values
