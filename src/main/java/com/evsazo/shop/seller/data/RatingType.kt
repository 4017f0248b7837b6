package com.evsazo.shop.seller.data

/**
 * Lists three rating kinds, TOP_SELLER, REGULAR and NONE, with no attached data.
 */
enum class RatingType {
    TOP_SELLER, REGULAR, NONE
}
