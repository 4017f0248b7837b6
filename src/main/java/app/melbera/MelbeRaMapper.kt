/*
 * Turns a nullable product response into one purchase block: a plain basket block, that block with
 * bundle options, or a subscription block. map builds the regular block first, then replaces it if
 * the response has a bulk block, then again if it has a subscription button, so each step works on
 * the previous result. Button types are reduced to MelbeRaType values, and bundle options are
 * built by MultiBundleMapper.
 */
package app.melbera

import com.evsazo.shop.product.detail.data.melbera.ActionButtonType
import com.evsazo.shop.product.detail.data.melbera.BulkBlock
import com.evsazo.shop.product.detail.data.melbera.MelbeRaActionButton
import com.evsazo.shop.product.detail.data.melbera.MelbeRaEbookMessage
import com.evsazo.shop.product.detail.data.melbera.MelbeRaResponse

class MelbeRaMapper(private val multiBundleMapper: MultiBundleMapper) {

    /**
     * A null type is treated like a basket button, so a button with no type becomes BUY; OPEN_URL
     * becomes COMPOSE.
     */
    private fun mapActionButtonType(type: ActionButtonType?): MelbeRaType =
        when (type) {
            null, ActionButtonType.ADD_TO_BASKET, ActionButtonType.ADD_EBOOK_TO_BASKET -> MelbeRaType.BUY
            ActionButtonType.ADD_EBOOK_TO_WISHLIST -> MelbeRaType.WISHLIST
            ActionButtonType.RESERVE_PRODUCT -> MelbeRaType.RESERVE
            ActionButtonType.ADD_AUDIOBOOK_TO_SUBSCRIPTION, ActionButtonType.ADD_EBOOK_TO_SUBSCRIPTION -> MelbeRaType.SUBSCRIBE
            ActionButtonType.OPEN_URL -> MelbeRaType.COMPOSE
        }

    /**
     * Returns null for a null response; otherwise the result is still null when there is neither a
     * regular basket button nor a subscription button.
     */
    fun map(melbeRaResponse: MelbeRaResponse?): MelbeRa? {
        if (melbeRaResponse == null) return null
         var melbeRa: MelbeRa? = melbeRaResponse.createRegularBlock()

        // With no regular block the as? cast gives null, so this step leaves the result null.
        melbeRaResponse.regular?.bulk?.let { bulkBlockResponse ->
            melbeRa =
                (melbeRa as? RegularMelbeRa)?.createMultiBundleBlock(bulkBlockResponse, melbeRaResponse.m2?.id)
        }

        melbeRaResponse.subscription?.subscriptionButton?.let { subscriptionButton ->
            melbeRa =
                (melbeRa as? RegularMelbeRa).createSubscriptionBlock(subscriptionButton, melbeRaResponse.m2?.id)
        }

        return melbeRa
    }

    /**
     * Built only when both regular and its basket button are present; both m2 fields come from the
     * response's m2 object.
     */
    private fun MelbeRaResponse.createRegularBlock(): RegularMelbeRa? =
        regular?.basketButton?.let { basketButton ->
            val info = regular.ebookMessage?.let { mapEbookMessage(it) }
            RegularMelbeRa(
                basketButtonType = mapActionButtonType(basketButton.type),
                basketButtonText = basketButton.label,
                info = info,
                offerId = basketButton.offerId,
                productId = basketButton.productId,
                url = basketButton.url,
                addToBasketHookId = m2?.addToBasketHookId,
                m2Id = m2?.id
            )
        }

    /**
     * Extends a nullable receiver so the subscription block is built even when there is no regular
     * block.
     */
    private fun RegularMelbeRa?.createSubscriptionBlock(
        subscriptionButton: MelbeRaActionButton,
        m2Id: String?
    ): SubscriptionMelbeRa =
        SubscriptionMelbeRa(
            regularMelbeRa = this?.toWishlistSecondary(),
            buttonType = mapActionButtonType(subscriptionButton.type),
            subscriptionButtonText = subscriptionButton.label,
            productId = subscriptionButton.productId,
            adobeAnalyticsPayload = subscriptionButton.omnitureTracking,
            m2Id = m2Id
        )

    /**
     * infoText becomes the title, and the popup title and text become subtitle and text.
     */
    private fun mapEbookMessage(it: MelbeRaEbookMessage) =
        ScreenContent(
            title = it.infoText,
            subtitle = it.popupTitle,
            text = it.popupText
        )

    private fun RegularMelbeRa.createMultiBundleBlock(
        bulkBlockResponse: BulkBlock,
        m2Id: String?
    ): MultibundleMelbeRa {
        val multiBundleOptions = multiBundleMapper.mapBulkBlock(bulkBlockResponse)
        return MultibundleMelbeRa(
            regularMelbeRa = this,
            multiBundleOptions = multiBundleOptions,
            m2Id = m2Id
        )
    }

    private fun RegularMelbeRa.toWishlistSecondary(): RegularMelbeRa {
        val secondary = if (this.basketButtonType == MelbeRaType.WISHLIST) {
            MelbeRaType.WISHLIST_SECONDARY
        } else {
            this.basketButtonType
        }
        return copy(basketButtonType = secondary)
    }
}
