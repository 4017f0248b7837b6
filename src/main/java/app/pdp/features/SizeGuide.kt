/*
 * Bundles a size guide's title, its tap handler and the state for its bottom sheet.
 */
package app.pdp.features

import app.sizeguide.SizeGuideBottomSheetState

data class SizeGuide(
    val title: String,
    val onClick: () -> Unit,
    val bottomSheetState: SizeGuideBottomSheetState
)
