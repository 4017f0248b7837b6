/*
 * User intents from the terms screen: going back, reloading, and picking a section with its
 * details.
 */
package com.evsazo.shop.termsandconditions.overview.ui

import terms.TermsSectionDetails

sealed class TermsScreenAction {

    data object BackArrow : TermsScreenAction()

    data object Refresh : TermsScreenAction()

    data class TermsAndConditionItem(
        val termsSectionDetails: TermsSectionDetails
    ) : TermsScreenAction()
}
