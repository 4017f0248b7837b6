/*
 * Names each block a product page can show and ties it to a lowercase string key that the
 * constructor sets and getKey reads.
 */
package app.product;

public enum ProductSection {
    MEDIA("media"),
    TRANSLATION_DISCLAIMER("translationdisclaimer"),
    NOTIFICATIONS("notifications"),
    DISTINCTIVE_FEATURES("features"),
    DESCRIPTION("description"),
    SPECS("specs"),
    TRACKLIST("tracklist"),
    REVIEWS("reviews"),
    CATEGORIES("tags"),
    RECOMMENDATIONS("recommendations"),
    RECENTLY_VIEWED("recentlyviewed"),
    BOUGHT_TOGETHER("oftenboughttogether"),
    SPONSORED("sponsoredproducts"),
    TITLE("title"),
    PRICE_PROPOSITION("price+promo"),
    SELECT_DISCOUNT("selectdiscount"),
    CONDITION("secondhand"),
    OUT_OF_STOCK("outofstock"),
    EMERGENCY_NOTIFICATION("emergencynotification"),
    SELECT_BLOCK("selectblock"),
    BUY_BLOCK("melbera"),
    SELLER_INFO("sellerinfo"),
    USPS("usp"),
    SELLER_DISCLAIMER("sellerdisclaimer"),
    DELIVERY_INFO("deliveryinfo"),
    SELECT_POINTS("selectpoints"),
    EXTRA_DELIVERY_OPTIONS("extradeliveryoptions"),
    OFFERS("altoffers"),
    COMPARE("productcompare"),
    PRODUCT_DISPLAY_AD("ixdaria"),
    ADVERTISEMENT("advertisement"),
    SUBSCRIPTION_INFO("subscriptioninfo"),
    RETURN_CONDITIONS("returnconditions"),
    BRAND_USPS("brandusps"),
    BRAND_VIDEO("zendavan"),
    SHOP_THE_LOOK("shopthelook"),
    SUSTAINABILITY_LABEL("sustainabilitylabel"),
    SUSTAINABILITY_SECTION("sustainabilitysection"),
    REPORT_PRODUCT("reportproduct");
    /**
     * Built once from values() at class load, listing the constants in declaration order.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Keys often differ from constant names, for example CATEGORIES has "tags" and CONDITION has
     * "secondhand", so code that matches a key must use getKey(), not name().
     */
    private final String key;

    /**
     * Private constructor; the key is fixed per constant and cannot change after load because the
     * field is final.
     */
    private ProductSection(final String key) {
        this.key = key;
    }
    public final String getKey() { return this.key; }
}
