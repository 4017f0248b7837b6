/*
 * Holds one non-null type string for a product marker.
 */
package com.evsazo.shop.productlist.data.response

data class ProductMarkerResponse(val type: String)
