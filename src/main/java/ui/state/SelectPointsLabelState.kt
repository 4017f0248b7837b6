/*
 * Holds a points label's text, its click callback and its bottom sheet's title and description.
 */
package ui.state

data class SelectPointsLabelState(
    val points: String,
    val bottomSheet: SelectPointsLabelState.BottomSheetState,
    val onClick: () -> Unit,
) : ViewState() {

    data class BottomSheetState(
        val title: String,
        val description: String,
    )
}
