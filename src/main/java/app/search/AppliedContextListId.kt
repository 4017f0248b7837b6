/*
 * Identifies an applied list by flex-list id, retail action id and title, all nullable.
 */
package app.search

data class AppliedContextListId(
    val flexListId: String?,
    val retailActionId: String?,
    val title: String?,
)
