/*
 * Groups a list of specification rows under a non-null section title.
 */
package com.evsazo.shop.product.specifications.data.response

data class SectionResponse(
    val title: String,
    val specifications: List<SpecificationResponse>
)
