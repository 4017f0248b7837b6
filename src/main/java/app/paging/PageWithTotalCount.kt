/*
 * Pairs one fetched page of items with the full list's size.
 */
package app.paging

data class PageWithTotalCount<T>(
    val items: List<T>,
    val totalCount: Int,
)
