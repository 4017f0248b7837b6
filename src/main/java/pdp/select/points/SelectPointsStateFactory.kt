/*
 * Builds the UI state for the points label, returning null when the SELECT_POINTS experiment is
 * off or no SelectPoints data is given; otherwise it copies the label and bottom sheet texts and
 * attaches the click callback.
 */
package pdp.select.points

import app.selectblock.SelectPoints
import app.settings5.Experiments
import pdp.Actions
import ui.state.SelectPointsLabelState

class SelectPointsStateFactory(private val experiments: Experiments) {

    fun buildState(selectPoints: SelectPoints?, onSelectPointsClicked: () -> Unit): SelectPointsLabelState? {
        // Both checks must pass; if either fails, the result is null.
        return if (isSelectPointsEnabled() && selectPoints != null) {
            createState(selectPoints, onSelectPointsClicked)
        } else {
            null
        }
    }

    private fun isSelectPointsEnabled(): Boolean {
        return experiments.isEnabled(Actions.SELECT_POINTS)
    }

    private fun createState(selectPoints: SelectPoints, onClick: () -> Unit): SelectPointsLabelState {
        val label = SelectPointsLabelState.BottomSheetState(
            selectPoints.bottomSheetDescription,
            selectPoints.bottomSheetTitle,
        )
        return SelectPointsLabelState(selectPoints.label, label, onClick)
    }

}
