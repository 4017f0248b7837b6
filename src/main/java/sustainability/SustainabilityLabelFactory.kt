/*
 * Builds the sustainability label's UI state, or returns null when no label data is given. The
 * info data is mapped once, when the state is created. It is stored in the click action together
 * with the label's hookId, so a later click passes both to the supplied callback.
 */
package sustainability

import app.product.sustainability2.SustainabilityInfo
import app.product.sustainability2.SustainabilityInfoMapper
import app.sustainability.SustainabilityInfoData
import app.sustainability.SustainabilityLabelData
import ui.state.SustainabilityLabelState

class SustainabilityLabelFactory(private val sustainabilityInfoMapper: SustainabilityInfoMapper) {

    /**
     * The mapper runs only when label data is non-null.
     */
    fun create(
        sustainabilityLabelData: SustainabilityLabelData?,
        sustainabilityInfo: SustainabilityInfoData?,
        onOpenSustainabilityPage: (info: SustainabilityInfo?, hookId: String?) -> Unit
    ) =
        sustainabilityLabelData?.let { labelData ->
            SustainabilityLabelState(
                title = labelData.title,
                contentDescription = labelData.contentDescription,
                m2Id = labelData.m2Id,
                clickAction = OpenSustainabilityInfoPageAction(
                    hookId = labelData.hookId,
                    info = sustainabilityInfoMapper.map(sustainabilityInfo),
                    onClick = onOpenSustainabilityPage,
                )
            )
        }
}
