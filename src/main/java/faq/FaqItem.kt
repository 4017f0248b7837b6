package faq

/**
 * An entry of the customer-service screen that answers with a message instead of a page.
 */
data class FaqItem(val message: String)
