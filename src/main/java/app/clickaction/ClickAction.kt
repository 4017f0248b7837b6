/*
 * Sealed set of click action kinds; Recommendation is its single object case.
 */
package app.clickaction

sealed class ClickAction {
    data object Recommendation : ClickAction()
}
