/*
 * Holds an FAQ page title with its ordered list of topics.
 */
package com.evsazo.shop.customerservice.faq.data

data class FaqResponse(
    val title: String,
    val topics: List<FaqTopic>,
)
