/*
 * Title, subtitle and content text with advertiser and payer details.
 */
package com.evsazo.shop.dsa.data.response

data class DsaResponse(
    val title: String,
    val subtitle: String,
    val content: String,
    val advertiser: CompanyInfo,
    val payer: CompanyInfo,
)
