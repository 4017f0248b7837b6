/*
 * One brand's id, name and image URL; both m2 fields are nullable.
 */
package com.evsazo.shop.brands.data.response

data class BrandResponse(
    val id: String,
    val name: String,
    val imageUrl: String,
    val m2Id: String?,
    val m2HookId: String?
)
