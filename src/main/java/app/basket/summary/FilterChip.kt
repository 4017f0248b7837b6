/*
 * Sealed base for ribbon chips, each carrying a filter id and a ShowFilterAction.
 */
package app.basket.summary

sealed class FilterChip(
    open val filterId: String,
    open val action: ShowFilterAction,
)
