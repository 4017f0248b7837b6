/*
 * Holds promotion text, title and two links; every field may be null.
 */
package com.evsazo.shop.product.detail.data.media

data class PromotionDetails(
    val text: String?,
    val title: String?,
    val link: Link?,
    val termsAndConditionLink: Link?
)
