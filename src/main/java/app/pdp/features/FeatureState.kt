/*
 * Describes one feature row; selectedOptionIndex is -1 when the current product is not among its
 * options.
 */
package app.pdp.features

import app.sizeguide.SizeGuideSectionState

data class FeatureState(
    val options: List<FeatureOptionState>,
    val selectedOptionIndex: Int,
    val title: String,
    val size: SizeGuideSectionState?
)
