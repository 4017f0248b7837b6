package faq

import com.evsazo.shop.customerservice.faq.data.FaqTopic

/**
 * The customer-service FAQ: its title and topics, each opening a web page.
 */
data class Faq(
    val title: String,
    val topics: List<FaqTopic>,
)
