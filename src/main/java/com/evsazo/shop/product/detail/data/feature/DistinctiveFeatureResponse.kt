/*
 * One feature with key, label, description, image flag and products; count, size advice and guide
 * may be null.
 */
package com.evsazo.shop.product.detail.data.feature

data class DistinctiveFeatureResponse(
    val key: String,
    val count: String?,
    val description: String,
    val displayImages: Boolean,
    val label: String,
    val products: List<DistinctiveProduct>,
    val sizeAdvice: String?,
    val sizeGuide: SizeGuideResponse?
)
