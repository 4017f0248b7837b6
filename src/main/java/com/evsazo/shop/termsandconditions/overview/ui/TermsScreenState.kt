/*
 * The three display states of the terms screen; only Success carries data, the loaded terms
 * overview.
 */
package com.evsazo.shop.termsandconditions.overview.ui

import terms.TermsOverview

sealed class TermsScreenState {

    data object Loading : TermsScreenState()

    data class Success(val prisaBex: TermsOverview) : TermsScreenState()

    data object Error : TermsScreenState()
}
