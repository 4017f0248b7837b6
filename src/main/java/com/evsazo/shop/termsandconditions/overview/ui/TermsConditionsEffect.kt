package com.evsazo.shop.termsandconditions.overview.ui

/**
 * One-off effects of the terms overview: open a document's details or its web page, or close.
 */
sealed class TermsConditionsEffect {
    data class OpenDetails(val sectionTitle: String, val contentUrl: String) : TermsConditionsEffect()
    data class OpenLink(val url: String) : TermsConditionsEffect()
    data object Close : TermsConditionsEffect()
}
