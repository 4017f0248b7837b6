package featureselection

import analytics.mapper.toEvent
import app.analytics.adobe.AdobeAnalyticsAction
import features.Feature
import features.Product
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
                isSelected = isSelected
            ),
            onClick = OptionClick(onOptionClick, id, onClickAnalytics?.toEvent())
        )
    }

    /**
     * A data class instead of a lambda, so two option clicks compare equal when their callback, id
     * and analytics action are equal.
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
