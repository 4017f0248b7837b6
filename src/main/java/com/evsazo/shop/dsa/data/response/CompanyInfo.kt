/*
 * Role label and company name, nested twice inside DsaResponse.
 */
package com.evsazo.shop.dsa.data.response

data class CompanyInfo(
    val roleLabel: String,
    val name: String,
)
