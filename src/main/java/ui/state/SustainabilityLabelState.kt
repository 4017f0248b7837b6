/*
 * Label view state whose text fields and id may be null; the click action is required.
 */
package ui.state

data class SustainabilityLabelState(
    val title: String?,
    val contentDescription: String?,
    val m2Id: String?,
    val clickAction: () -> Unit
) : ViewState()
