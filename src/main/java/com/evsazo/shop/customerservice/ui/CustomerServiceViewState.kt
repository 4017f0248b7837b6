/*
 * Screen states for the FAQ: Loading until the fetch ends, then Content or Error.
 */
package com.evsazo.shop.customerservice.ui

import faq.FaqViewData

sealed class CustomerServiceViewState {
    data class Content(val viewData: FaqViewData) : CustomerServiceViewState()
    data object Loading : CustomerServiceViewState()
    data object Error : CustomerServiceViewState()
}
