package com.evsazo.shop.product.detail.data.melbera

/**
 * The kind of action a MelbeRaActionButton carries in its type field.
 */
enum class ActionButtonType {
    ADD_TO_BASKET,
    ADD_EBOOK_TO_BASKET,
    ADD_EBOOK_TO_WISHLIST,
    RESERVE_PRODUCT,
    ADD_EBOOK_TO_SUBSCRIPTION,
    ADD_AUDIOBOOK_TO_SUBSCRIPTION,
    OPEN_URL
}
