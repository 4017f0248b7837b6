/*
 * Fixed values for previewing basket rows: a row height of 120 dp, a single sample item and a
 * maximum item count of 8. The count is assigned in the static initializer, not inline.
 */
package app.basket.compose;

import basket.BasketItemData;

import app.product.pricing.DiscountType;

import androidx.compose.ui.unit.DpKt;

public final class ProductPreviewDefaults {

    public static final ProductPreviewDefaults INSTANCE = new ProductPreviewDefaults();
    private static final float itemHeight = DpKt.getDp(120);
    /**
     * The sample fills every optional section, namely the discount label, rating, seller and
     * select-deal label, with both prices equal and only the last argument null, so a preview
     * shows each part of a row.
     */
    private static final BasketItemData sampleProduct = new BasketItemData("id", "offerId", "productId", "Persona 5 - Royal Phantom Thieves (PS4)", "https://media.shop.example/gZ280Jy6go5k/550x683.jpg", "Op voorraad. Voor 23:59 besteld, morgen in huis", "€ 34,39", "€ 34,39", 2, 1, true, true, new BasketItemData.DiscountLabelData("scherp geprijsd", DiscountType.DISCOUNT), new BasketItemData.RatingData(5.0f, 1, "(1)"), new BasketItemData.SellerData("Verkoop door Voorbeeldwinkel", "https://www.seller.example"), new BasketItemData.SelectDealLabel("met select", "€ 31,39", "€ 34,39"), null);
    public static final int maxItems;

    static {
        // maxItems is set here rather than at its declaration, so it is not a compile-time
        // constant that other classes copy into their own code.
        maxItems = 8;
    }

    public final float getItemHeight() {
        return itemHeight;
    }

    public final BasketItemData getSampleProduct() {
        return sampleProduct;
    }

    private ProductPreviewDefaults() {
    }
}
