/*
 * A value pairing a required product id with an optional click Event.
 */
package com.evsazo.sdui.client.model

public data class WishListState(
    val productId: String,
    val onClick: Event? = null
)
