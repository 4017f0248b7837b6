/*
 * Loads a product's new and second-hand offers into a StateFlow of Loading, Content or Error, and
 * handles the screen's actions. loadOffers runs at construction, on reload and after a sort
 * change, cancelling any earlier load so only the latest result is published. The product id, sort
 * value and starting tab come from the SavedStateHandle. Basket results, offer choice and seller
 * navigation go out through separate LiveData.
 */
package app.offers2

import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import app.basket2.AddToBasketUseCase
import dispatchers.AppDispatchers
import app.navigation4.Destination
import resources.StringRes
import text.FormattedText
import basket.BasketAddAnalytics
import basket.BasketAddItem
import com.evsazo.shop.product.data.offer.Offer
import emptystate.EmptyStateModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lifecycle.events.SingleEventLiveData
import lifecycle.events.savedStateProperty
import offers.AllOffers
import offers.OffersRepository

class OffersViewModel(
    private val addToBasketInteractor: AddToBasketUseCase,
    private val offersRepository: OffersRepository,
    private val analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val _uiState = MutableStateFlow<OffersState>(OffersState.Loading)
    val uiState: StateFlow<OffersState>
        get() = _uiState

    val addToBasketStatus = SingleEventLiveData<ResultStatus>()
    val selectedOffer = SingleEventLiveData<Offer>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Restored from the saved-state key "selectedTab"; NONE means no tab is chosen yet, and
     * updateSelectedTab replaces it when the first content arrives.
     */
    val selectedTab = MutableStateFlow<ProductCondition>(
        savedStateHandle["selectedTab"] ?: ProductCondition.NONE,
    )
    private val _navigation = SingleEventLiveData<Destination>()
    val navigation: LiveData<Destination> = _navigation

    /**
     * Throws IllegalArgumentException during construction if the "productId" argument is absent.
     */
    private val productId: String = requireNotNull(savedStateHandle.get<String>("productId"))
    /**
     * Kept in saved state so a recreated view model reloads with the same sort; it stays null
     * until the user picks an option.
     */
    private var selectedSortOption by savedStateProperty<String?>(savedStateHandle, "sortOption", null)

    private var loadJob: Job? = null

    init {
        loadOffers()
    }

    private fun loadOffers() {
        // Cancelling first stops a slower, older request, for example one made under the previous
        // sort, from overwriting the newer result.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(AppDispatchers.main) {
            _uiState.value = OffersState.Loading
            runCatching { offersRepository.getAllOffers(productId, selectedSortOption) }
                .onSuccess { allOffers ->
                    _uiState.value = createContentState(allOffers)
                }
                .onFailure {
                    // runCatching also catches cancellation; rethrowing it keeps a load cancelled
                    // by a newer loadOffers from publishing an Error state.
                    if (it is CancellationException) throw it
                    _uiState.value = createErrorState()
                }
        }
    }

    private fun createErrorState(): OffersState.Error {
        return OffersState.Error(EmptyStateModel.DEFAULT)
    }

    private fun createContentState(allOffers: AllOffers): OffersState.Content {
        val state = OffersState.Content(
            newOffers = allOffers.newOffers,
            secondHandOffers = allOffers.secondHandOffers,
            newSortOptions = SortOptionMapper.mapSortOptions(allOffers.newSortOptions),
            secondHandSortOptions = SortOptionMapper.mapSortOptions(allOffers.secondHandSortOptions),
            title = allOffers.mapTitle(),
        )
        // Runs before the state is returned and published, so the tab is already set when Content
        // reaches the UI.
        updateSelectedTab(allOffers)
        return state
    }

    /**
     * Fills in a tab only while none is set, so a restored or user-chosen tab survives reloads and
     * sort changes.
     */
    private fun updateSelectedTab(allOffers: AllOffers) {
        if (selectedTab.value != ProductCondition.NONE) return // A tab is already selected
        selectedTab.value =
            if (allOffers.hasAnyOffers()) ProductCondition.NEW
            else if (allOffers.hasNewOffers()) ProductCondition.NEW
            else if (allOffers.hasSecondHandOffers()) ProductCondition.SECONDHAND
            else ProductCondition.NEW
    }

    /**
     * Picks the title string resource from which offer lists are present.
     */
    private fun AllOffers.mapTitle(): FormattedText {
        val titleRes =
            if (hasAnyOffers()) StringRes.offers_title
            else if (hasNewOffers()) StringRes.offers_title_new
            else if (hasSecondHandOffers()) StringRes.offers_title_second_hand
            else StringRes.offers_title
        return FormattedText.Resource(titleRes)
    }

    fun addToBasket(offer: Offer) {
        viewModelScope.launch(AppDispatchers.main) {
            loading.value = true

            runCatching {
                // The item is identified by this screen's product id and the offer id, tagged with
                // the "ProductOffers" source and the OffersConfig params.
                addToBasketInteractor.addToBasket(
                    BasketAddItem(productId, offer.id),
                    BasketAddAnalytics("ProductOffers", OffersConfig.INSTANCE.params, null),
                )
            }.onSuccess {
                addToBasketStatus.value = ResultStatus.SUCCESS
                loading.value = false
            }.onFailure {
                addToBasketStatus.value = ResultStatus.ERROR
                loading.value = false
                // A successful add sends no analytics event from this class; only the failure is
                // tracked.
                analyticsTracker.track(
                    AnalyticsAction(firebase = DefaultFirebaseEvent(EventName.ErrorAddToBasketEvent)),
                )
            }
        }
    }

    fun selectOffer(offer: Offer) {
        selectedOffer.value = offer
    }

    fun selectNewTab() {
        selectedTab.value = ProductCondition.NEW
    }

    fun navigateToSeller(offer: Offer) {
        val sellerId = offer.seller?.id
        // Offers with no seller id are ignored; postValue lets the destination be set from any
        // thread.
        if (sellerId != null) {
            _navigation.postValue(Destination.Seller(sellerId, offer.id, productId, offer.sellingOfferId))
        }
    }

    fun selectSecondHandTab() {
        selectedTab.value = ProductCondition.SECONDHAND
    }

    fun selectSortOption(sortOption: OfferSortOption) {
        // Tapping the active option again does nothing, which avoids a redundant reload and a
        // duplicate analytics click.
        if (sortOption.isSelected) return
        // One sort value is shared by both lists, and it is stored before loadOffers so the new
        // job reads it.
        selectedSortOption = sortOption.value
        loadOffers()
        // The click is tracked after the reload starts, and only for options that carry an Adobe
        // payload.
        sortOption.adobeAnalyticsPayload?.let {
            analyticsTracker.track(
                AnalyticsAction(AdobeAnalyticsAction("action click", it.contextDataMap)),
            )
        }
    }

    /**
     * Restarts loading with the saved sort, cancelling any load still in progress.
     */
    fun reloadOffers() {
        loadOffers()
    }
}
