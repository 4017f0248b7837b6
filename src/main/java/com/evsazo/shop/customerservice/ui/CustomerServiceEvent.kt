/*
 * One-off actions the view model sends to the fragment, each turned into a single router call.
 */
package com.evsazo.shop.customerservice.ui

import faq.Faq

sealed class CustomerServiceEvent {
    data class ShowContact(val contact: Faq) : CustomerServiceEvent()
    data class ShowError(val message: String) : CustomerServiceEvent()
    object OpenChat : CustomerServiceEvent()
    object Close : CustomerServiceEvent()
}
