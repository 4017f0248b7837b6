/*
 * Loads the FAQ when created and exposes it as a state flow, while user actions become one-off
 * events for the fragment. loadFaq runs on the background dispatcher, sets Loading, then maps the
 * repository result to Content or Error. onRetry just reruns it. The click handlers post events,
 * and onItemClicked tracks the item first.
 */
package com.evsazo.shop.customerservice.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dispatchers.AppDispatchers
import lifecycle.events.SingleEventLiveData
import repository.FaqRepository
import faq.FaqItem
import faq.FaqTracker
import faq.FaqViewData
import faq.toFaqContact
import faq.toFaqViewData
import javax.inject.Inject

@HiltViewModel
class CustomerServiceViewModel @Inject constructor(
    private val faqRepository: FaqRepository,
    private val faqTracker: FaqTracker,
) : ViewModel() {

    private val _viewState = MutableStateFlow<CustomerServiceViewState>(CustomerServiceViewState.Loading)
    val state: StateFlow<CustomerServiceViewState> = _viewState
    val events = SingleEventLiveData<CustomerServiceEvent>()

    init {
        loadFaq()
    }

    private fun loadFaq() {
        viewModelScope.launch(AppDispatchers.background()) {
            // Emitting Loading again matters for onRetry; otherwise Error would stay visible while
            // the new request runs.
            _viewState.emit(CustomerServiceViewState.Loading)
            val result = faqRepository.getFaq()
            result.fold(
                onSuccess = { faqItems ->
                    _viewState.emit(CustomerServiceViewState.Content(toFaqViewData(faqItems)))
                },
                onFailure = {
                    _viewState.emit(CustomerServiceViewState.Error)
                },
            )
        }
    }

    /**
     * The fragment passes the resulting contact to the router's showContact.
     */
    fun onFaqItemClicked(faqViewData: FaqViewData) {
        events.postValue(CustomerServiceEvent.ShowContact(toFaqContact(faqViewData)))
    }

    fun onCloseClicked() {
        events.postValue(CustomerServiceEvent.Close)
    }

    fun onChatClicked() {
        events.postValue(CustomerServiceEvent.OpenChat)
    }

    /**
     * The item's message reaches the router as an error.
     */
    fun onItemClicked(item: FaqItem) {
        faqTracker.track(item)
        events.postValue(CustomerServiceEvent.ShowError(item.message))
    }

    fun onRetry() {
        loadFaq()
    }

    /**
     * Posts the same event as onChatClicked; the fragment calls this when ARGS_OPEN_CHAT is set.
     */
    fun openChat() {
        events.postValue(CustomerServiceEvent.OpenChat)
    }
}
