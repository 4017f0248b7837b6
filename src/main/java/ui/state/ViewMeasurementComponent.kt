/*
 * View state that holds only a nullable onView callback.
 */
package ui.state

data class ViewMeasurementComponent(
    val onView: (() -> Unit)?
) : ViewState()
