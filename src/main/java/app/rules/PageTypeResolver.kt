/*
 * Maps a URL to a page description by taking the first page-type rule that matches it, with the
 * 'pagetype-unknown' description as the fallback. The constructor checks that this fallback and a
 * description for every rule exist, so once an instance is built, resolve always has a description
 * to return.
 */
package app.rules

import rulemodel.PageDescription
import rulemodel.PageTypeRule

public class PageTypeResolver(
    private val pageTypesList: List<PageTypeRule>,
    private val pageDescriptionMap: Map<String, PageDescription>,
) {
    /**
     * Runs at construction and throws IllegalArgumentException if any description is missing.
     */
    init {
        validate()
    }

    private fun validate() {
        requireNotNull(pageDescriptionMap["pagetype-unknown"]) {
            "Rule set should contain a description for unknown pages: 'pagetype-unknown'"
        }

        pageTypesList.forEach { rule ->
            requireNotNull(pageDescriptionMap[rule.pageTypeId]) {
                "Rule set should contain a description for all page types in the rules."
            }
        }
    }

    private fun descriptionFor(rule: PageTypeRule?): PageDescription? {
        return rule?.let { pageDescriptionMap[it.pageTypeId] }
    }

    private fun unknownPageDescription(): PageDescription =
        checkNotNull(pageDescriptionMap["pagetype-unknown"]) {
           "This can never be null! Did the preconditions check fail?"
        }

    public fun resolve(url: String): PageDescription {
        // The earliest matching rule in the list wins when several match.
        val rule = pageTypesList.find { it.ruleToCheckUrl.matches(url) }
        return descriptionFor(rule) ?: unknownPageDescription()
    }
}
