/*
 * Builds the sustainability section's UI state, or returns null when no section data is given. The
 * title and summary become a section whose paragraph is capped at one line. The click action holds
 * the section's hookId and the info mapped at creation time, and passes both to the supplied
 * callback on click.
 */
package sustainability

import app.product.sustainability2.SustainabilityInfo
import app.product.sustainability2.SustainabilityInfoMapper
import app.sustainability.SustainabilityInfoData
import app.sustainability.SustainabilitySectionData
import section.Paragraph
import section.SectionState
import ui.state.SustainabilitySectionState

class SustainabilitySectionFactory(private val sustainabilityInfoMapper: SustainabilityInfoMapper) {

    /**
     * The mapper is called only when section data is non-null.
     */
    fun create(
        sustainabilityData: SustainabilitySectionData?,
        sustainabilityInfo: SustainabilityInfoData?,
        onOpenSustainabilityPage: (info: SustainabilityInfo?, hookId: String?) -> Unit
    ) =
        sustainabilityData?.let { data ->
            SustainabilitySectionState(
                sectionState = SectionState(
                    title = data.title,
                    paragraph = Paragraph(text = data.summary, maxLines = 1)
                ),
                clickAction = OpenSustainabilityInfoPageAction(
                    hookId = data.hookId,
                    info = sustainabilityInfoMapper.map(sustainabilityInfo),
                    onClick = onOpenSustainabilityPage,
                ),
                m2Id = data.m2Id
            )
        }
}
