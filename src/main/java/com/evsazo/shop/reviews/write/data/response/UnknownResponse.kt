package com.evsazo.shop.reviews.write.data.response

/**
 * A step whose type this app does not know; the steps mapper leaves it out.
 */
object UnknownResponse : ContentResponse("")
