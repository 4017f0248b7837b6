/*
 * Screen inputs handled by the view model's onEvent; the print event carries the URL to preview.
 */
package com.evsazo.shop.termsandconditions.details.ui

internal sealed class TermsDetailsEvent {
    data object BackArrow : TermsDetailsEvent()
    data object Refresh : TermsDetailsEvent()
    data class OnPrintClick(val absoluteUrl: String) : TermsDetailsEvent()
}
