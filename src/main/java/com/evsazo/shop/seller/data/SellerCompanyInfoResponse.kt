/*
 * A titled block of company information holding a list of label-value pairs.
 */
package com.evsazo.shop.seller.data

data class SellerCompanyInfoResponse(
    val title: String,
    val details: List<LabelValueResponse>,
)
