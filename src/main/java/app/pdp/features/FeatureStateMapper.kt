/*
 * Turns a product's feature list into product-page UI state. Each feature becomes a FeatureState
 * holding its options, the current product's position, a title and an optional size section.
 * Option and size-guide taps are wrapped in data-class callbacks that carry the product id or the
 * analytics action. How an option reacts to a tap depends on how many products its feature holds.
 * The result is null when there is no list or the list has no features.
 */
package app.pdp.features

import analytics.mapper.toEvent
import app.analytics.adobe.AdobeAnalyticsAction
import app.product.feature.Feature as Feature2
import app.product.feature.FeatureList
import app.sizeguide.SizeGuideSectionState
import featureselection.FeatureMapper
import ui.state.BasketButtonController

class FeatureStateMapper(
    private val sizeGuideMapper: SizeGuideMapper,
    private val featureMapper: FeatureMapper
) {

    /**
     * Because this is a data class, two instances with the same id, action and handler compare
     * equal, which plain lambdas would not.
     */
    data class OptionClickAction(
        val id: String,
        val adobeAnalyticsAction: AdobeAnalyticsAction?,
        val onClick: (String, AdobeAnalyticsAction?) -> Unit
    ) : () -> Unit {
        override fun invoke() = onClick(id, adobeAnalyticsAction)
    }

    data class SizeGuideClickAction(
        val onClick: (AdobeAnalyticsAction?) -> Unit,
        val action: AdobeAnalyticsAction?
    ) : () -> Unit {
        override fun invoke() = onClick(action)
    }

    fun map(
        featureList: FeatureList?,
        productId: String,
        onOptionClicked: (String, AdobeAnalyticsAction?) -> Unit,
        onFeatureOptionSelectFamilyClicked: () -> Unit,
        onSizeGuideClicked: (AdobeAnalyticsAction?) -> Unit
    ): BasketButtonController? {
        // Features with more than one product use their description as the title, and
        // single-product features use their name. takeIf turns an empty result into null, so no
        // controller is built.
        val features = featureList?.features?.map { feature ->
            val title = if (feature.products.size > 1) feature.description else feature.name
            val options = mapOptions(feature, onOptionClicked, onFeatureOptionSelectFamilyClicked)
            // For products [a, b, c] and productId d, indexOfFirst gives -1.
            FeatureState(
                options = options,
                selectedOptionIndex = feature.products.indexOfFirst { it.id == productId },
                title = title,
                size = feature.mapSizeGuide(onSizeGuideClicked)
            )
        }?.takeIf { it.isNotEmpty() }
        return features?.let(::BasketButtonController)
    }

    fun Feature2.mapSizeGuide(
        onSizeGuideClicked: (AdobeAnalyticsAction?) -> Unit
    ): SizeGuideSectionState? {
        // A size section exists if either advice or a guide is present. With advice alone, the
        // guide is null.
        return if (sizeAdvice != null || sizeGuide != null) {
            val sizeGuideState = sizeGuide?.let { sizeGuide ->
                val title = sizeGuide.title
                // The analytics event comes from the guide's measurement click and is null when
                // that click is absent.
                val click = SizeGuideClickAction(onSizeGuideClicked, sizeGuide.onClickMeasurement?.toEvent())
                val bottomSheetState = sizeGuideMapper.toSizeGuideModel(sizeGuide)

                SizeGuide(title, click, bottomSheetState)
            }
            SizeGuideSectionState(
                advice = sizeAdvice,
                guide = sizeGuideState
            )
        } else {
            null
        }
    }

    private fun mapOptions(
        feature: Feature2,
        onClick: (String, AdobeAnalyticsAction?) -> Unit,
        onFeatureOptionSelectFamilyClicked: () -> Unit
    ): List<FeatureOptionState> {
        // A product with no label gets an empty name.
        return feature.products.map { product ->
            val name = product.label ?: ""
            // A few options are selected in place, larger families open a bottom sheet
            val optionAction = when (feature.products.size) {
                // With a single product there is nothing to switch to, so the option is disabled.
                0, 1 -> FeatureOptionAction.Disabled()
                in 2..5 -> {
                    // With, for example, three products, each option selects its own product id
                    // directly.
                    val optionClickAction = OptionClickAction(product.id, product.onClick?.toEvent(), onClick)
                    FeatureOptionAction.SelectFeature(optionClickAction)
                }
                else -> {
                    // With six or more products, every option shares the family handler. Each
                    // option also gets a bottom sheet state built from the whole feature, and it
                    // is rebuilt once per product.
                    val bottomSheetState = featureMapper.map(feature, onClick)
                    FeatureOptionAction.BottomSheet(onFeatureOptionSelectFamilyClicked, bottomSheetState)
                }
            }
            FeatureOptionState(
                imageUrl = product.imageUrl,
                name = name,
                optionAction = optionAction
            )
        }
    }
}
