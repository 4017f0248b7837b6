/*
 * Wraps the feature list, which is non-null but may be empty.
 */
package com.evsazo.shop.product.detail.data.feature

data class DistinctiveFeaturesResponse(val features: List<DistinctiveFeatureResponse>)
