package valdenor.carousel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.AdRepositoryImpl
import app.deals3.DealType
import app.deals3.ValdeNorCarouselData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Loads the carousel of one personal deal feed; it stays null while loading, when empty or on failure. */
class ValdeNorCarouselViewModel(
    private val carousels: AdRepositoryImpl,
) : ViewModel() {
    private val carousel = MutableStateFlow<ValdeNorCarouselData?>(null)
    private var loaded: DealType? = null

    fun carousel(dealType: DealType): StateFlow<ValdeNorCarouselData?> {
        if (loaded != dealType) {
            loaded = dealType
            viewModelScope.launch {
                carousel.value = runCatching { carousels.fetch(dealType, false) }.getOrNull()
            }
        }
        return carousel
    }
}
