package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * The product to be displayed.
 *
 * @property title The title of the product.
 * @property brand The brand name.
 * @property image The product image.
 * @property wishListState The wish list state.
 * @property pricing The pricing information for the product.
 * @property reviewSummary The review summary.
 * @property specifications The product specifications.
 * @property onClick A client-side [Event].
 * @property inView A client-side [Event].
 */

public data class Product(
    @Json(name = "title") val title: Text,
    @Json(name = "brand") val brand: Text? = null,
    @Json(name = "image") val image: Image? = null,
    @Json(name = "wishListState") val wishListState: WishListState? = null,
    @Json(name = "pricing") val pricing: Pricing? = null,
    @Json(name = "reviewSummary") val reviewSummary: ReviewSummary? = null,
    @Json(name = "specifications") val specifications: ProductSpecifications? = null,
    @Json(name = "onClick") val onClick: Event? = null,
    @Json(name = "inView") val inView: Event? = null,
)
