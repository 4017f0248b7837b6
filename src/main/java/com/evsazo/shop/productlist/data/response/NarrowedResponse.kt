/*
 * Wraps one optional text value, which may be null.
 */
package com.evsazo.shop.productlist.data.response

data class NarrowedResponse(val text: String?)
