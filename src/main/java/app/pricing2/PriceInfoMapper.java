/*
 * Maps the pricing, promotion-label and select-product responses to a ProductPricing made of a
 * main price and a list price. buildPriceInfo chooses one of two builders. For a select member
 * whose response has a select price, the select price becomes the main price at SELECT placement,
 * and the best offer's price moves to the list slot with the select subtitle. Otherwise the best
 * offer's price is the main price, placed by the discount type, and its list component supplies
 * the list price, label and optional dialog. Any response may be null, and each missing part just
 * leaves its field null.
 */
package app.pricing2;

import com.evsazo.shop.product.data.response.DialogResponse;
import com.evsazo.shop.product.data.response.PriceLabelComponent;
import com.evsazo.shop.product.data.response.PricingResponse;
import com.evsazo.shop.product.data.response.PromotionLabelResponse;
import com.evsazo.shop.product.data.response.PromotionLabelsResponse;
import com.evsazo.shop.product.data.response.SelectProductResponse;
import com.evsazo.shop.product.data.response.SellingOfferComponent;

import kotlin.TuplesKt;

import app.product.pricing.DiscountType;
import app.product.pricing.ProductPricing;
import app.product.pricing.PromoPlacement;

import kotlin.Pair;

public final class PriceInfoMapper {
    /**
     * The dialog is built first but returned only when showDialog is true, so a dialog in the
     * response is dropped when the caller disables it.
     */
    private final ProductPricing.ListPrice.Dialog buildDialog(DialogResponse dialogResponse, boolean showDialog) {
        ProductPricing.ListPrice.Dialog dialog = new ProductPricing.ListPrice.Dialog(dialogResponse.getDialogTitle(), dialogResponse.getMarkdownDescription());
        if (showDialog) {
            return dialog;
        }
        return null;
    }

    private final ProductPricing buildOfferPriceInfo(PricingResponse pricingResponse, PromotionLabelsResponse promotionLabelsResponse, boolean showDialog) {
        // Pair of placements whose first and second become the Price's two placement arguments.
        Pair placements = null;
        SellingOfferComponent bestOffer;
        PriceLabelComponent list;
        DialogResponse dialogResponse;
        ProductPricing.ListPrice.Dialog dialog = null;
        PromoPlacement promotionPlacement = PromoPlacement.DEFAULT;
        // An absent labels response, discount, type, or a name that findFromName does not match
        // all leave placements null.
        if (promotionLabelsResponse != null) {
            PromotionLabelResponse discount = promotionLabelsResponse.getDiscount();
            String type = discount != null ? discount.getType() : null;
            if (type != null) {
                DiscountType discountType = DiscountType.Companion.findFromName(type);
                placements = discountType != null ? discountType.getTypes() : null;
            }
        }
        // Fall back to the default placement when the discount type gives none
        if (placements == null) {
            // Example: with no promotion labels, the price gets DEFAULT for both placements.
            placements = TuplesKt.to(promotionPlacement, promotionPlacement);
        }
        PromoPlacement first = (PromoPlacement) placements.getFirst();
        PromoPlacement second = (PromoPlacement) placements.getSecond();
        // Each of these lines walks the null-safe chain pricingResponse, bestOffer, list again, so
        // a missing link nulls only that field.
        ProductPricing.Price price = new ProductPricing.Price((pricingResponse == null || (bestOffer = pricingResponse.getBestOffer()) == null) ? null : bestOffer.getPrice(), first, second);
        String listPrice = (pricingResponse == null || (bestOffer = pricingResponse.getBestOffer()) == null || (list = bestOffer.getList()) == null) ? null : list.getPrice();
        String label = (pricingResponse == null || (bestOffer = pricingResponse.getBestOffer()) == null || (list = bestOffer.getList()) == null) ? null : list.getLabel();
        // dialog stays null unless every link down to the list's dialog exists.
        if (pricingResponse != null && (bestOffer = pricingResponse.getBestOffer()) != null && (list = bestOffer.getList()) != null && (dialogResponse = list.getDialog()) != null) {
            dialog = buildDialog(dialogResponse, showDialog);
        }
        // Example: a best offer with a price but no list component yields ListPrice(null, null,
        // null).
        return new ProductPricing(price, new ProductPricing.ListPrice(listPrice, label, dialog));
    }

    /**
     * Reached only after hasSelectPrice passed, so the select price used below is non-null on that
     * path.
     */
    private final ProductPricing buildSelectedPriceInfo(PricingResponse pricingResponse, SelectProductResponse selectProductResponse) {
        SellingOfferComponent bestOffer;
        String selectPrice = selectProductResponse != null ? selectProductResponse.getSelectPrice() : null;
        PromoPlacement promotionPlacement = PromoPlacement.SELECT;
        // Only the SELECT placement is set; the third argument is its default, null.
        ProductPricing.Price price = new ProductPricing.Price(selectPrice, promotionPlacement, null);
        // The regular offer price fills the list slot, labeled with the select subtitle and
        // without a dialog.
        String offerPrice = (pricingResponse == null || (bestOffer = pricingResponse.getBestOffer()) == null) ? null : bestOffer.getPrice();
        String description = selectProductResponse != null ? selectProductResponse.getSelectSubtitle() : null;
        return new ProductPricing(price, new ProductPricing.ListPrice(offerPrice, description, null));
    }

    private final boolean hasSelectPrice(SelectProductResponse selectProductResponse, boolean isSelectMember) {
        // Both conditions must hold: a member without a select price, or a non-member with one,
        // takes the offer path.
        return isSelectMember && (selectProductResponse != null ? selectProductResponse.getSelectPrice() : null) != null;
    }

    public final ProductPricing buildPriceInfo(boolean isSelectMember, PricingResponse pricingResponse, PromotionLabelsResponse promotionLabelsResponse, SelectProductResponse selectProductResponse, boolean showDialog) {
        // showDialog only matters on the offer path; the select path never builds a dialog.
        if (hasSelectPrice(selectProductResponse, isSelectMember)) {
            return buildSelectedPriceInfo(pricingResponse, selectProductResponse);
        }
        return buildOfferPriceInfo(pricingResponse, promotionLabelsResponse, showDialog);
    }
}
