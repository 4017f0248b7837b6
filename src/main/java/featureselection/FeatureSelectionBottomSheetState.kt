/*
 * Holds what the feature bottom sheet shows: its title and the option rows, in display order.
 */
package featureselection

data class FeatureSelectionBottomSheetState(
    val options: List<OptionState>,
    val title: String
)
