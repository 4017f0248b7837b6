/*
 * Backs the language selection screen. It exposes the selectable languages as a flow derived from
 * the settings' language flow. selectLanguage starts a coroutine on the background dispatcher and
 * passes the chosen language to the selection interactor's awaitWith, together with a block that
 * reloads the review store and then posts a one-shot signal to observers.
 */
package languageselection2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.SuspendSource
import app.language.Language
import app.review.data.ReviewStore
import dispatchers.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.language.LanguageSettings
import lifecycle.events.SingleEventLiveData

class LanguageViewModel(
    languageRepository: LanguageSettings,
    private val languageSelectionInteractor: SuspendSource<Language>,
    private val searchHistoryRepository: ReviewStore
) : ViewModel() {

    /**
     * Built once, but each collector gets its own subscription to languageFlow() through
     * LanguageItemsFlow.
     */
    val languages: Flow<List<LanguageItemState>> = LanguageItemsFlow(
        flow = languageRepository.languageFlow()
    )

    private val languageState: SingleEventLiveData<Unit> = SingleEventLiveData()

    val languageStateLiveData: LiveData<Unit>
        get() = languageState

    fun selectLanguage(language: Language) {
        viewModelScope.launch(AppDispatchers.Dispatchers.background()) {
            languageSelectionInteractor.awaitWith(language) {
                searchHistoryRepository.load()
                // postValue can be called from any thread, so the signal can be sent from this
                // background coroutine; it comes after load() in the block.
                languageState.postValue(Unit)
            }
        }
    }
}
