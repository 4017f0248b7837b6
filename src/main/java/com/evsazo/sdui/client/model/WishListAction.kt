/*
 * An Action that names a product id, with an optional hook id and optional string-to-string
 * context data.
 */
package com.evsazo.sdui.client.model

public data class WishListAction(
    val m2HookId: String? = null,
    val productId: String,
    val adobeContextData: Map<String, String>? = null
) : Action()
