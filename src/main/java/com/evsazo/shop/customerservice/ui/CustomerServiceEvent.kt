package com.evsazo.shop.customerservice.ui

import com.evsazo.shop.customerservice.FaqContact

/**
 * One-shot events for the fragment; OpenChat and Close carry no data, so each is a single shared
 * instance.
 */
sealed class CustomerServiceEvent {
    data class ShowContact(val contact: FaqContact) : CustomerServiceEvent()
    data class ShowError(val message: String) : CustomerServiceEvent()
    object OpenChat : CustomerServiceEvent()
    object Close : CustomerServiceEvent()
}
