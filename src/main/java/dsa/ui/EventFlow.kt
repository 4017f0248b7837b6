/*
 * The sheet starts in Loading. load resets it to Loading, fetches in viewModelScope, and folds the
 * Result into Content or Error.
 */
package dsa.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dsa.DsaRepositoryType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The DSA bottom sheet's view model: loads the advertiser's details and exposes them as the
 * sheet's state.
 */
class EventFlow @Inject constructor(
    private val repository: DsaRepositoryType,
) : ViewModel() {

    private val _state = MutableStateFlow<BottomSheetUi>(BottomSheetUi.Loading)
    val state: StateFlow<BottomSheetUi> = _state.asStateFlow()

    fun load(provider: String, advertiserId: String) {
        // Set before launching so that a reload shows the shimmer again instead of the old content
        // or error.
        _state.value = BottomSheetUi.Loading
        viewModelScope.launch {
            // The coroutine is cancelled when the view model is cleared. If load runs again before
            // a fetch ends, whichever fetch finishes last sets the state.
            _state.value = repository.fetchDsaInfo(provider, advertiserId).fold(
                onSuccess = { BottomSheetUi.Content(it.title, it.privacyPolicy, it.advertiserInfo) },
                onFailure = { BottomSheetUi.Error },
            )
        }
    }
}
