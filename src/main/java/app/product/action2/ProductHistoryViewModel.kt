/*
 * Shows the product history as a paged list and turns taps on its rows into navigation, basket
 * adds, history removals and wishlist actions. A Pager builds paging sources from a factory and
 * keeps the newest one so it can be invalidated later; each page is combined with the wishlist
 * flow and mapped to row items wired back to onClick. The shared itemCount flow is handed to every
 * paging source and drives the count text and the has-items flag. Wishlist work is delegated to
 * the injected WishListAddView, and invalidation after history changes or after returning from a
 * stop makes the Pager reload.
 */
package app.product.action2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.analytics.adobe.pageParams as pageAnalytics
import app.basket2.AddToBasketUseCase
import app.messages.MessageEvent
import app.navigation4.Destination
import app.producthistory.ProductHistoryItem
import app.producthistory.ProductHistoryPagingSource
import app.producthistory.ProductHistoryRepository
import basket.BasketAddAnalytics
import basket.BasketAddItem
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import com.evsazo.shop.wishlist.ui.add.WishListAction
import dispatchers.AppDispatchers
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import lifecycle.events.SingleEventLiveData
import logging.Logger
import resources.StringRes as PluralRes
import app.product.action2.ProductAction as ProductHistoryClick
import wishlist.WishList
import resources.StringRes
import text.FormattedText
import wishlist.ui.add.WishListAddView

/**
 * Implements WishListAddView by forwarding to wishListButtonViewModel, so the screen reaches both
 * the list and the wishlist button logic through this one object.
 */
class ProductHistoryViewModel(
    private val addToBasketInteractor: AddToBasketUseCase,
    private val pagingSourceFactory: ProductHistoryPagingSource.Factory,
    private val mapper: ProductItemMapper,
    private val productHistoryRepository: ProductHistoryRepository,
    private val wishListButtonViewModel: WishListAddView,
) : ViewModel(), DefaultLifecycleObserver, WishListAddView {
    companion object {
        /**
         * Loads 20 items first and then pages of 10, fetching the next page when the user is
         * within 10 items of the end; placeholders keep the list at its full size while pages
         * load.
         */
        private val pagingConfig = PagingConfig(
            pageSize = 10,
            prefetchDistance = 10,
            enablePlaceholders = true,
            initialLoadSize = 20
        )
        /**
         * Built once and reused as context data for both basket adds and wishlist clicks.
         */
        private val analyticsMap = pageAnalytics("ProductHistoryPage")
        fun getAnalyticsMap(): Map<String, String> = analyticsMap
    }

    /**
     * Newest paging source made by the Pager; it stays null until the first load, and
     * cancelPagingJob does nothing while it is null.
     */
    private var pagingJob: ProductHistoryPagingSource? = null

    // Int.MIN_VALUE marks that the item count is not known yet
    private val itemCount = MutableStateFlow(Int.MIN_VALUE)

    /**
     * The cached paging flow is combined with the wishlist flow, so a wishlist change re-maps the
     * cached pages without reloading them.
     */
    val uiState: Flow<PagingData<app.product.list.DismissItem>> = combine(
        Pager(pagingConfig) {
            // Each new source gets the shared itemCount flow and is stored right away, so a later
            // invalidation reaches the source that is currently active.
            pagingSourceFactory.create(10, itemCount).also {
                setPagingJob(it)
            }
        }.flow.cachedIn(viewModelScope),
        flow()
    ) { pagingData, wishlistIds ->
        mapPagingData(pagingData, wishlistIds)
    }

    private val onSecondaryEvent = SingleEventLiveData<MessageEvent>()
    /**
     * Basket and error messages go out here, and navigation goes out through secondaryEventsFlow.
     */
    val primaryEventsFlow: LiveData<MessageEvent> = onSecondaryEvent

    private val onEvent = SingleEventLiveData<Destination>()
    val secondaryEventsFlow: LiveData<Destination> = onEvent

    /**
     * Emits nothing until a real count arrives, then true or false, so the screen does not show an
     * empty state before the first load.
     */
    val pagingLiveData: LiveData<Boolean> = createPagingLiveData()
    val itemCountLiveData: LiveData<FormattedText> = createItemCountLiveData()

    private fun createItemCountLiveData() = itemCount
        .map { count ->
            if (count <= 0) {
                FormattedText.Empty
            } else {
                // The number is formatted for the locale, e.g. 1234 becomes "1,234" in US English,
                // while the raw count picks the plural form.
                val formatted = NumberFormat.getIntegerInstance().format(count)
                FormattedText.Plural(PluralRes.PRODUCT_COUNT, count, formatted)
            }
        }
        .asLiveData()

    private fun createPagingLiveData() = itemCount
        .filter { it != Int.MIN_VALUE }
        .map { it > 0 }
        .asLiveData()

    private fun mapPagingData(
        pagingData: PagingData<ProductHistoryItem>,
        wishlistIds: List<WishList>,
    ) = pagingData.map { mapper.mapItem(it, wishlistIds, this::onClick) }

    /**
     * Public because the Pager factory lambda calls it.
     */
    fun setPagingJob(pagingSource: ProductHistoryPagingSource) {
        pagingJob = pagingSource
    }

    private fun cancelPagingJob() {
        // Invalidating makes the Pager call the factory again and reload the list from the start.
        pagingJob?.invalidate()
    }

    private fun openProduct(productId: String) {
        onEvent.postValue(Destination.ProductPage(productId))
    }

    private fun addProductToBasket(productId: String, offerId: String) {
        // Runs on the IO dispatcher, so results are sent with postValue rather than setValue.
        viewModelScope.launch(AppDispatchers.io()) {
            runCatching {
                val productInBasket = BasketAddItem(productId, offerId)
                // "LaatstBekeken" and the page analytics map go with the add as its analytics
                // context.
                val contextData = BasketAddAnalytics("LaatstBekeken", getAnalyticsMap(), null)
                addToBasketInteractor.addToBasket(productInBasket, contextData)
            }.onSuccess {
                onSecondaryEvent.postValue(MessageEvent.Confirm(StringRes.ADDED_TO_BASKET))
            }.onFailure { exception ->
                Logger.warn(exception, "Error adding product to basket")
                onSecondaryEvent.postValue(MessageEvent.Error(StringRes.ADD_TO_BASKET_ERROR))
            }
        }
    }

    private fun removeFromHistory(productId: String) {
        // If the repository call throws, this handler logs the failure and shows an error, and the
        // list is not invalidated.
        val handleClearProductErrors = CoroutineExceptionHandler { _, throwable ->
            Logger.error(
                throwable,
                "Failed clearing product with id $productId from product history."
            )
            onSecondaryEvent.postValue(MessageEvent.Error(StringRes.CLEAR_HISTORY_ERROR))
        }
        viewModelScope.launch(handleClearProductErrors) {
            productHistoryRepository.fetchHistoryFor(productId)
            // Invalidation happens only after the repository call returns, so the reload sees the
            // updated history.
            cancelPagingJob()
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // The delegate is not a ViewModel owned by this screen's store, so its cleanup is
        // triggered here.
        wishListButtonViewModel.onCleared()
    }

    fun clearHistory() {
        val handleClearHistoryErrors = CoroutineExceptionHandler { _, throwable ->
            Logger.error(throwable, "Failed clearing product history.")
            onSecondaryEvent.postValue(MessageEvent.Error(StringRes.CLEAR_HISTORY_ERROR))
        }
        viewModelScope.launch(handleClearHistoryErrors) {
            // Same order as removal: change the history first, then reload the list.
            productHistoryRepository.refreshHistory()
            cancelPagingJob()
        }
    }

    fun onClick(event: ProductHistoryClick) {
        // Add-to-basket and pre-order both go through the same basket path with the product and
        // offer ids.
        when (event) {
            is ProductHistoryClick.Product -> openProduct(event.productId)
            is ProductHistoryClick.ProductAddToBasket -> addProductToBasket(event.productId, event.offerId)
            is ProductHistoryClick.ProductDelete -> removeFromHistory(event.productId)
            is ProductHistoryClick.ProductPreOrder -> addProductToBasket(event.productId, event.offerId)
            is ProductHistoryClick.WishListIcon -> onWishListButtonClicked(event.productId)
        }
    }

    override fun onAddWishListResult(result: AddWishListFragment.AddWishListResult) {
        wishListButtonViewModel.onAddWishListResult(result)
    }

    override fun onStart(owner: LifecycleOwner) {
        // isVisible is set true in onStop, so the list reloads only when the screen starts again
        // after a stop, not on its first start.
        if (isVisible)
            cancelPagingJob()
        isVisible = false
    }

    override fun onStop(owner: LifecycleOwner) {
        isVisible = true
    }

    override fun flow() = wishListButtonViewModel.flow()

    override fun events() = wishListButtonViewModel.events()

    override fun onWishListButtonClicked(
        productId: String,
        analytics: WishListAddView.WishlistButtonAnalytics,
        action: WishListAction
    ) = wishListButtonViewModel.onWishListButtonClicked(
        productId = productId,
        analytics = analytics.copy(contextData = getAnalyticsMap()),
        action = action
    )

    /**
     * Starts false so the first onStart does not invalidate the list.
     */
    private var isVisible = false
}
