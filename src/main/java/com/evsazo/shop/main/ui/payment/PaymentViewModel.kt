package com.evsazo.shop.main.ui.payment

import androidx.lifecycle.ViewModel
import app.checkout.CheckoutResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

/**
 * Whether the main shell shows its payment notice: shown while the last checkout ended with its
 * payment still in progress, hidden after any other result.
 */
class PaymentViewModel(checkoutResults: Flow<CheckoutResult>) : ViewModel() {

    private val state: StateFlow<MainPaymentDialogState> = checkoutResults
        .map { if (it == CheckoutResult.PAYMENT_IN_PROGRESS) MainPaymentDialogState.SHOWN else MainPaymentDialogState.HIDDEN }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MainPaymentDialogState.UNKNOWN)

    fun visibilityState(): Flow<MainPaymentDialogState> = state
}
