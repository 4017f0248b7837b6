/*
 * Sealed root of the response payloads; every subclass must supply a non-null title.
 */
package com.evsazo.shop.reviews.write.data.response

sealed class ContentResponse(open val title: String)
