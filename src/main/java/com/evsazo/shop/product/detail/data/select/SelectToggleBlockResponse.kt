/*
 * Carries an info label plus two required state blocks, one for the toggle on and one for off.
 */
package com.evsazo.shop.product.detail.data.select

data class SelectToggleBlockResponse(
    val infoLabel: String,
    val selectToggleOn: SelectToggleStateBlock,
    val selectToggleOff: SelectToggleStateBlock,
)
