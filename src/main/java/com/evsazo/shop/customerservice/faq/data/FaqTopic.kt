/*
 * Holds one FAQ topic: its title and a URL string.
 */
package com.evsazo.shop.customerservice.faq.data

data class FaqTopic(
    val title: String,
    val url: String,
)
