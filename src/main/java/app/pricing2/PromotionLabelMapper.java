/*
 * Converts a PromotionLabelsResponse into ProductLabels holding award, awareness and discount
 * labels. Each label is null when the response or that part of it is missing. The award label
 * takes the URL of the award's image link, the awareness label takes its title, and the discount
 * label takes its title plus a DiscountType looked up by the discount's type name.
 */
package app.pricing2;

import com.evsazo.shop.product.data.response.AwardPromotionLabelResponse;
import com.evsazo.shop.product.data.response.PromotionLabelResponse;
import com.evsazo.shop.product.data.response.PromotionLabelsResponse;

import app.product.pricing.DiscountType;
import app.product.pricing.ProductLabels;

public final class PromotionLabelMapper {
    private final DiscountType toPromotionType(PromotionLabelResponse promotionLabelResponse) {
        // findFromName can return null, as the pricing mapper checks; the discount label is then
        // built with a null type.
        return DiscountType.Companion.findFromName(promotionLabelResponse.getType());
    }

    public final ProductLabels toPromotionLabels(PromotionLabelsResponse promotionLabelsResponse) {
        ProductLabels.AwarenessLabel awarenessLabel;
        PromotionLabelResponse awareness;
        AwardPromotionLabelResponse award = promotionLabelsResponse != null ? promotionLabelsResponse.getAward() : null;
        ProductLabels.DiscountLabel discountLabel2 = null;
        // The image link is read without a null check, so an award present in the response must
        // carry one.
        ProductLabels.AwardLabel awardLabel = award != null ? new ProductLabels.AwardLabel(award.getImageLink().getUrl()) : null;
        if (promotionLabelsResponse == null || (awareness = promotionLabelsResponse.getAwareness()) == null) {
            awarenessLabel = null;
        } else {
            String title = awareness.getTitle();
            awarenessLabel = new ProductLabels.AwarenessLabel(title);
        }
        PromotionLabelResponse discount = promotionLabelsResponse != null ? promotionLabelsResponse.getDiscount() : null;
        if (discount != null) {
            String discountTitle = discount.getTitle();
            discountLabel2 = new ProductLabels.DiscountLabel(discountTitle, toPromotionType(discount));
        }
        return new ProductLabels(awardLabel, awarenessLabel, discountLabel2);
    }
}
