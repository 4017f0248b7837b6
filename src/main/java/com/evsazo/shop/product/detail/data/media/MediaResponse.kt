/*
 * Groups the media data of a product detail response. Every field is nullable, so callers must
 * handle any part being absent, including empty previews.
 */
package com.evsazo.shop.product.detail.data.media

import com.evsazo.shop.product.data.response.ProductTagResponse
import com.evsazo.shop.product.specifications.data.response.ProductManualResponse

data class MediaResponse(
    val previewUrl: String?,
    val energyComponent: EnergyComponent?,
    val manuals: List<ProductManualResponse>?,
    val options: List<ProductOption>?,
    val previews: List<ProductPreviewResponse>?,
    val promotions: List<PromotionLabel>?,
    val tags: List<ProductTagResponse>?
)
