/*
 * Screen state exposed by the view model: it starts as Loading, then becomes Success holding the
 * fetched details or Error.
 */
package com.evsazo.shop.termsandconditions.details.ui

import termsandconditions.details.model.TermsDetails

sealed class TermsDetailsState {
    data class Success(val termsDetails: TermsDetails) : TermsDetailsState()
    data object Error : TermsDetailsState()
    data object Loading : TermsDetailsState()
}
