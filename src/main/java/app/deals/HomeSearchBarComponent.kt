/*
 * Search bar component whose only data are the two optional ids, m2Id and m2HookId.
 */
package app.deals

data class HomeSearchBarComponent(
    val m2Id: String?,
    val m2HookId: String?
) : HomeComponent()
