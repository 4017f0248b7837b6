/*
 * Actions for the details screen: go back, or print a page URL.
 */
package com.evsazo.shop.termsandconditions.details.ui

sealed class TermsAndConditionsDetailsAction {
    data object NavigateUp : TermsAndConditionsDetailsAction()
    data class OpenPrintPreviewer(val pageUrl: String) : TermsAndConditionsDetailsAction()
}
