/*
 * Holds optional advice text and an optional size guide for SizeGuideSection.
 */
package app.sizeguide

import app.pdp.features.SizeGuide

data class SizeGuideSectionState(
    val advice: String?,
    val guide: SizeGuide?,
)
