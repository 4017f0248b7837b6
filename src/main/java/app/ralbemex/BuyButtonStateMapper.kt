/*
 * Builds the purchase-area state for a product from a nullable MelbeRa by dispatching on its
 * subtype: multi-bundle, regular or subscription. Regular and subscription offers get their basket
 * button from RegularBuyButtonStateMapper, while the multi-bundle button is assembled here from
 * the embedded regular offer. The click callbacks are never called here; they are captured in
 * BuyButtonState.Action objects and run only when a button is clicked. In every branch, mapInfo
 * turns the regular offer's info into the bottom-sheet state.
 */
package app.ralbemex

import app.melbera.MelbeRa
import app.melbera.MultiBundleOption
import app.melbera.MultiBundleOptions
import app.melbera.MultibundleMelbeRa
import app.melbera.RegularMelbeRa
import app.melbera.SubscriptionMelbeRa
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.wishlist.ui.add.WishListAction
import mapper.RegularBuyButtonStateMapper
import ui.state.BundleState
import wishlist.ui.add.WishListAddView.WishlistButtonAnalytics

class BuyButtonStateMapper(
    private val regularBuyButtonStateMapper: RegularBuyButtonStateMapper,
) {

    /**
     * Returns null for a null melbeRa, for a regular offer whose mapper yields no button, and for
     * a multi-bundle without options; the subscription branch always returns a state. Each
     * callback is used only by the branch that needs it.
     */
    fun create(
        melbeRa: MelbeRa?,
        currentlySelectedMultiBundle: MultiBundleOption?,
        onAddMultibundleToBasketClick: (String, MultiBundleOptions, String?) -> Unit,
        onMultibundleSelect: (MultiBundleOption) -> Unit,
        onComposeClick: (String) -> Unit,
        onWishListButtonClick: (String, WishlistButtonAnalytics, WishListAction) -> Unit,
        onSubscriptionButtonClick: (String, AdobeAnalyticsPayload?) -> Unit,
        onAddToBasketClick: (String, String, String?) -> Unit
    ): BundleState? {
        // This when is the return value and has no else, so it must cover every MelbeRa subtype;
        // adding a subtype means adding a branch here.
        return when (melbeRa) {
            is MultibundleMelbeRa -> {
                mapMultiBundle(
                    melbeRa = melbeRa,
                    selectedOption = currentlySelectedMultiBundle,
                    onAddToBasketClick = onAddMultibundleToBasketClick,
                    onOptionSelect = onMultibundleSelect
                )
            }
            is RegularMelbeRa -> {
                // A null button from the regular mapper makes the whole result null.
                mapCompose(
                    melbeRa = melbeRa,
                    buyButtonState = regularBuyButtonStateMapper.create(
                        melbeRa,
                        onComposeClick,
                        onWishListButtonClick,
                        onAddToBasketClick
                    )
                )
            }
            is SubscriptionMelbeRa -> {
                // The embedded regular offer supplies the secondary button state.
                mapSubscription(
                    melbeRa = melbeRa,
                    buyButtonState = regularBuyButtonStateMapper.create(
                        melbeRa.regularMelbeRa,
                        onComposeClick,
                        onWishListButtonClick,
                        onAddToBasketClick
                    ),
                    onClick = onSubscriptionButtonClick
                )
            }
            null -> null
        }
    }

    private fun mapCompose(
        melbeRa: RegularMelbeRa,
        buyButtonState: BuyButtonState?
    ): BundleState.Regular? {
        return if (buyButtonState != null) BundleState.Regular(
            m2Id = melbeRa.m2Id,
            buttonState = buyButtonState,
            infoBottomSheetState = mapInfo(melbeRa)
        ) else null
    }

    /**
     * Renames fields: info.title becomes label, subtitle becomes title, and text becomes
     * description. A null info gives a null sheet state.
     */
    private fun mapInfo(melbeRa: RegularMelbeRa) = melbeRa.info?.run {
        BundleState.InfoBottomSheetState(
            label = title,
            title = subtitle,
            description = text,
        )
    }

    private fun mapMultiBundle(
        melbeRa: MultibundleMelbeRa,
        selectedOption: MultiBundleOption?,
        onAddToBasketClick: (String, MultiBundleOptions, String?) -> Unit,
        onOptionSelect: (MultiBundleOption) -> Unit
    ): BundleState.MultiBundle? {
        // A multi-bundle without options is not shown at all
        val options = melbeRa.multiBundleOptions.takeIf { it.options.isNotEmpty() }?: return null
        // Text and style come from the embedded regular offer. The click action captures options
        // before the preselection copy, so its initialSelected stays as received. The displayed
        // options get the user's choice as initialSelected, or stay unchanged when selectedOption
        // is null.
        return BundleState.MultiBundle(
            melbeRa.m2Id,
            buttonState = BuyButtonState(
                text = melbeRa.regularMelbeRa.basketButtonText,
                style = BuyButtonState.map(melbeRa.regularMelbeRa.basketButtonType),
                onClick = BuyButtonState.Action.AddMultiBundleToBasket(
                    options = options,
                    offerId = melbeRa.regularMelbeRa.offerId,
                    addToBasketHookId = melbeRa.regularMelbeRa.addToBasketHookId,
                    onAddMultiBundleToBasketClicked = onAddToBasketClick,
                )
            ),
            // Preselect the option the user already picked, if any
            options = options.let { bundleOptions ->
                selectedOption?.let { selected ->
                    bundleOptions.copy(
                        initialSelected = selected,
                    )
                } ?: bundleOptions
            },
            onSelectMultiBundleOption = onOptionSelect,
            infoBottomSheetState = mapInfo(melbeRa.regularMelbeRa)
        )
    }

    /**
     * Never returns null: a missing secondary button is stored as null, and the info sheet is null
     * when either regularMelbeRa or its info is missing.
     */
    private fun mapSubscription(
        melbeRa: SubscriptionMelbeRa,
        buyButtonState: BuyButtonState?,
        onClick: (String, AdobeAnalyticsPayload?) -> Unit
    ): BundleState.Subscription {
        return BundleState.Subscription(
            m2Id = melbeRa.m2Id,
            subscriptionButtonState = BuyButtonState(
                text = melbeRa.subscriptionButtonText,
                style = BuyButtonState.StyleMapper.map(melbeRa.buttonType),
                onClick = BuyButtonState.Action.SubscriptionButtonClick(
                    productId = melbeRa.productId,
                    adobeAnalyticsPayload = melbeRa.adobeAnalyticsPayload,
                    onClick = onClick
                ),
            ),
            secondaryButtonState = buyButtonState,
            infoBottomSheetState = melbeRa.regularMelbeRa?.let { regularMelbeRa ->
                mapInfo(regularMelbeRa)
            }
        )
    }
}
