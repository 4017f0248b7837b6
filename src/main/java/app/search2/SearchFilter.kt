/*
 * Narrows a specifications page to the entries matching a search query, ignoring case and accents.
 * A blank query returns the sections unchanged. Otherwise each section keeps only the
 * specifications whose name or value contains the query, and sections left with none are dropped.
 */
package app.search2

import product.specification.SpecificationsPage
import search.FilterContract
import java.text.Normalizer

class SearchFilter : FilterContract {
    override fun filterPage(page: SpecificationsPage, query: String): SpecificationsPage {
        val cleanQuery = query.removeAccents()
        val sections = if (cleanQuery.isBlank()) {
            page.sections
        } else {
            page.sections.mapNotNull { section ->
                val specifications = section.specifications
                    .filter {
                        // Accents are stripped from both sides, so the query "cafe" matches the
                        // value "Café": NFD splits é into e plus U+0301, which the regex removes.
                        it.name.removeAccents().contains(cleanQuery, ignoreCase = true) ||
                            it.value.removeAccents().contains(cleanQuery, ignoreCase = true)
                    }
                    .takeIf { it.isNotEmpty() }
                specifications?.let { section.copy(specifications = it) }
            }
        }

        return page.copy(sections = sections)
    }

    // Decomposes the text and replaces the combining diacritical marks
    fun String.removeAccents(replacement: String = ""): String {
        val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
        return normalized.replace(diacriticsRegex, replacement)
    }

    companion object {
        private val diacriticsRegex = "([\\u0300-\\u036f])".toRegex()
    }
}
