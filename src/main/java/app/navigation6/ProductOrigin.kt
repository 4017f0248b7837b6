package app.navigation6

/**
 * Where a product was opened from. The product page's carousels (slots) are reported as slot
 * clicks; the other origins as navigation clicks.
 */
enum class ProductOrigin(val isSlot: Boolean) {
    RECOMMENDATIONS(true),
    RECENTLY_VIEWED(true),
    BOUGHT_TOGETHER(true),
    SPONSORED(true),
    PRODUCT_DISPLAY_AD(true),
    OFTEN_NEEDED_LIST(true),
    OFTEN_NEEDED_RECOMMENDATION(true),
    WISH_LIST(false),
    SHARED_WISH_LIST(false),
    SHOP_THE_LOOK(false),
    OTHER(false),
}
