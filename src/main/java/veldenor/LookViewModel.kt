/*
 * Loads a look and publishes progress through a state flow that starts in Loading; each load
 * resets it to Loading, fetches a page request and then the look inside runCatching, and ends in
 * Success after tracking the promo, or in Error on any caught failure.
 */
package veldenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interactor.LookInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pagerequest.M2PageRequestDataProvider

class LookViewModel(
    private val analytics: LookAnalyticsTracker,
    private val getInteractor: LookInteractor,
    private val m2PageRequestDataProvider: M2PageRequestDataProvider,
) : ViewModel() {

    private val state: MutableStateFlow<LookUiState> =
        MutableStateFlow(LookUiState.LoadingState)

    /**
     * The mutable flow itself is returned, so callers can also write to it.
     */
    fun getState(): MutableStateFlow<LookUiState> = state

    /**
     * Every call launches its own coroutine and earlier ones keep running, so the load that
     * finishes last sets the final state.
     */
    fun loadLook(lookId: String, promoCode: String?) {
        viewModelScope.launch {
            state.value = LookUiState.LoadingState
            val look = runCatching {
                val pageRequest = m2PageRequestDataProvider.getRequest()
                getInteractor.getLook(lookId, pageRequest)
            }
            look.getOrNull()?.let {
                analytics.trackPromo(it, promoCode)
                state.value = LookUiState.SuccessState(it)
            }
            look.exceptionOrNull()?.let {
                state.value = LookUiState.ErrorState
            }
        }
    }
}
