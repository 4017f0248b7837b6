/*
 * Models what tapping a feature option does: open a selection bottom sheet, select that option
 * directly, or nothing.
 */
package app.pdp.features

import featureselection.FeatureSelectionBottomSheetState

sealed class FeatureOptionAction {
    abstract val onClick: (() -> Unit)?

    data class BottomSheet(
        override val onClick: () -> Unit,
        val bottomSheetState: FeatureSelectionBottomSheetState
    ) : FeatureOptionAction()

    /**
     * onClick defaults to null, so a disabled option normally carries no handler.
     */
    data class Disabled(override val onClick: (() -> Unit)? = null) : FeatureOptionAction()

    data class SelectFeature(override val onClick: () -> Unit) : FeatureOptionAction()
}
