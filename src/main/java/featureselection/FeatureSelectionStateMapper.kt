/*
 * Turns a product feature into bottom sheet state. The feature description becomes the title, and
 * each product becomes an option row in product order. Each row's click is an OptionClick that
 * forwards the product id and its optional analytics action to the one shared callback.
 */
package featureselection

import analytics.mapper.toEvent
import app.analytics.adobe.AdobeAnalyticsAction
import app.product.feature.Feature
import app.product.feature.Product
import inputselect.InputSelectState

class FeatureSelectionStateMapper : FeatureMapper {

    override fun map(feature: Feature, onOptionClick: OnOptionClick): FeatureSelectionBottomSheetState {
        return FeatureSelectionBottomSheetState(
            title = feature.description,
            options = feature.products.map { it.mapOption(onOptionClick) }
        )
    }

    private fun Product.mapOption(onOptionClick: OnOptionClick): OptionState {
        return OptionState(
            item = InputSelectState(
                title = label.orEmpty(),
                imageUrl = imageUrl,
                selected = selected
            ),
            onClick = OptionClick(onOptionClick, id, this.onClick?.toEvent())
        )
    }

    /**
     * Because this is a data class, two clicks with an equal callback, id and action compare
     * equal, which a fresh lambda would not.
     */
    data class OptionClick(
        private val onClick: OnOptionClick,
        private val id: String,
        private val adobeAnalyticsAction: AdobeAnalyticsAction?
    ) : () -> Unit {
        override fun invoke() = dispatchClick()

        fun dispatchClick() = onClick(id, adobeAnalyticsAction)
    }
}
