/*
 * Turns two differently shaped promotion responses, product detail data and title labels, into the
 * same parcelable PromotionDialog, copying title and text as they are. Each link goes through
 * Link.create, so a link is kept only when both its text and url are present; a response with no
 * link, or only half of one, yields null for that link.
 */
package promotion

import com.evsazo.shop.product.detail.data.media.PromotionDetails
import com.evsazo.shop.product.detail.data.title.PromotionLabelComponentResponse
import promotion.PromotionDialog.Link

class PromotionMapper {
    fun mapPromotionDetails(promotionDetails: PromotionDetails): PromotionDialog {
        return PromotionDialog(
            infoTitle = promotionDetails.title,
            description = promotionDetails.text,
            linkToAction = Link.create(text = promotionDetails.link?.text, url = promotionDetails.link?.url),
            linkToTermsAndConditions = Link.create(text = promotionDetails.termsAndConditionLink?.text, url = promotionDetails.termsAndConditionLink?.url)
        )
    }

    fun mapPromotionLabel(promo: PromotionLabelComponentResponse): PromotionDialog {
        return PromotionDialog(
            infoTitle = promo.title,
            description = promo.text,
            linkToAction = Link.create(text = promo.retailActionLink?.text, url = promo.retailActionLink?.url),
            linkToTermsAndConditions = Link.create(text = promo.termsAndConditionsLink?.text, url = promo.termsAndConditionsLink?.url)
        )
    }
}
