package featureselection

import app.analytics.adobe.AdobeAnalyticsAction
import app.product.feature.Feature

/** An option's click: the chosen product's id and its click measurement, if any. */
typealias OnOptionClick = (String, AdobeAnalyticsAction?) -> Unit

/** Turns a product feature (its colours, say) into the option sheet's state. */
interface FeatureMapper {
    fun map(feature: Feature, onOptionClick: OnOptionClick): FeatureSelectionBottomSheetState
}
