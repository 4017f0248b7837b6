/*
 * Dialog content in which both the title and the markdown description are required, non-null
 * strings.
 */
package com.evsazo.shop.product.data.response

data class DialogResponse(
    val dialogTitle: String,
    val markdownDescription: String,
)
