/*
 * Product media state, gathering optional award, awareness, book preview, color picker and package
 * insert states with an energy label, an indicator click callback and two lists.
 */
package ui.state

import featureselection.FeatureSelectionBottomSheetState
import product.energy.EnergyLabel
import product.label.ProductLabels

/**
 * labels and previews are List<*>, so anyone reading them must check the element types.
 */
data class MediaState(
    val awardLabel: AwardLabelState?,
    val awarenessLabel: AwarenessLabelState?,
    val bookPreview: BookPreviewState?,
    val colorPicker: ColorPickerState?,
    val packageInsert: PackageInsertState?,
    val energyLabel: EnergyLabel?,
    val onIndicatorClicked: () -> Unit,
    val labels: List<*>,
    val previews: List<*>,
) : ViewState() {

    /**
     * Pairs the click callback with the FeatureSelectionBottomSheetState it carries.
     */
    data class ColorPickerState(
        val onClick: () -> Unit,
        val bottomSheetState: FeatureSelectionBottomSheetState
    )

    data class PackageInsertState(
        val onClick: () -> Unit
    )

    data class BookPreviewState(
        val onClick: () -> Unit
    )

    data class AwarenessLabelState(
        val awareness: ProductLabels.AwarenessContent,
        val onClick: () -> Unit
    )

    /**
     * Unlike AwarenessLabelState, this also carries a nullable m2Id.
     */
    data class AwardLabelState(
        val award: ProductLabels.AwardContent,
        val m2Id: String?,
        val onClick: () -> Unit
    )
}
