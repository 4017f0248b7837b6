/*
 * Builds a specifications page from a given page and a query.
 */
package search

import product.specification.SpecificationsPage

interface FilterContract {
    fun filterPage(page: SpecificationsPage, query: String): SpecificationsPage
}
