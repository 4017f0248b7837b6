/*
 * Backs a screen that adds the current product to a wishlist, removes it, creates a new list
 * holding it, or moves it into a new list. Most actions launch a coroutine in viewModelScope that
 * shows loading, runs one interactor call inside runCatching and hides loading. It then publishes
 * either a ResultType on resultState or a mapped Payload on errorState. The wishLists flow turns
 * the interactor's list stream into selection states, starting with Loading. The assisted product
 * id, page parameters and current wishlist id are fixed per instance and feed the interactor calls
 * and analytics.
 */
package com.evsazo.shop.wishlist.ui.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import app.session.SessionManager
import app.wishlist.add.WishListAdder
import com.evsazo.shop.app.wishlist2.MoveWishListItemInteractor
import app.wishlist2.RefreshWishListInteractor
import app.wishlist2.UpdateInteractor
import app.wishlist2.WishListInteractor
import lifecycle.events.SingleEventLiveData
import wishlist.WishList
import wishlist.WishListUpdateAnalytics
import com.evsazo.shop.wishlist.domain.exception.InvalidNameException
import com.evsazo.shop.wishlist.domain.exception.MaximumWishListsReachedException
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AddWishListViewModel @AssistedInject constructor(
  @Assisted("currentProductId")
  private val currentProductId: String,
  @Assisted
  private val pageParams: Map<String, String>,
  @Assisted("currentWishListId")
  private val currentWishListId: String?,
  private val wishListInteractor: WishListInteractor,
  private val refreshInteractor: RefreshWishListInteractor,
  private val tracker: AnalyticsTracker,
  private val sessionManager: SessionManager,
  private val createInteractor: WishListAdder,
  private val moveWishListItemInteractor: MoveWishListItemInteractor,
  private val wishListUpdateInteractor: UpdateInteractor
) : ViewModel() {

  private val loadingState = MutableLiveData<Boolean>()
  val resultState = SingleEventLiveData<ResultType>()
  val errorState = SingleEventLiveData<Payload>()
  /**
   * Emits Loading first, then one Empty or Success state for each list emitted by the interactor's
   * flow.
   */
  val wishLists: Flow<WishListSelectionState> = WishListsFlow(
    wishListInteractor.flow
  ).onStart {
    emit(WishListSelectionState.Loading)
  }

  private fun setLoadingVisible() {
    loadingState.value = true
  }

  private fun setLoadingHidden() {
    loadingState.value = false
  }

  /**
   * Maps failures to UI payloads: a maximum-lists error carries its localizedString as the body
   * resource id, an invalid name gives InvalidName, and anything else gives Unknown.
   */
  private fun publishError(e: Throwable) {
    errorState.value = when (e) {
      is MaximumWishListsReachedException ->
        Payload.LocalizedError(localizedBodyResId = e.localizedString)

      is InvalidNameException -> Payload.InvalidName
      else -> Payload.Unknown
    }
  }

  private fun createWishListWithProduct(wishListName: String) {
    viewModelScope.launch {
      setLoadingVisible()
      runCatching {
        createInteractor.addToWishList(
          name = wishListName,
          productIds = listOf(currentProductId),
          options = pageParams
        )
      }.also { resultItem ->
        ensureActive()
        setLoadingHidden()
        // Only a successful creation is tracked, with a create-list flag added to the page
        // parameters; a failure goes to publishError below.
        resultItem.onSuccess {
          tracker.track(AnalyticsAction(
            adobe = AdobeAnalyticsAction(
              name = "wishlist",
              contextData = pageParams + ("eventWishlistCreateList" to "1")
            )
          ))
          resultState.value = ResultType.ADDED
        }
        resultItem.exceptionOrNull()?.let { publishError(it) }
      }
    }
  }

  /**
   * Maps each upstream list: an empty list becomes Empty, otherwise Success tagged with the
   * current product id.
   */
  private fun WishListsCollector(
    downstream: FlowCollector<WishListSelectionState>
  ) = FlowCollector<List<WishList>> {
    downstream.emit(
      if (it.isEmpty()) {
        WishListSelectionState.Empty
      } else {
        WishListSelectionState.Success(currentProductId, it)
      }
    )
  }

  /**
   * A hand-written Flow that wraps the downstream collector, so each collection of wishLists
   * subscribes to the interactor flow anew.
   */
  private inner class WishListsFlow(
    private val upstream: Flow<List<WishList>>
  ) : Flow<WishListSelectionState> {
    override suspend fun collect(collector: FlowCollector<WishListSelectionState>) {
      upstream.collect(WishListsCollector(collector))
    }
  }

  /**
   * The passed currentWishListId is recorded only in the analytics payload; the list that changes
   * is wishListId.
   */
  private fun addProductToWishList(wishListId: String, currentWishListId: String?) {
    viewModelScope.launch {
      setLoadingVisible()
      runCatching {
        wishListUpdateInteractor.addProduct(
          productId = currentProductId,
          wishListId = wishListId,
          analytics = WishListUpdateAnalytics(pageParams, currentWishListId)
        )
      }.also {
        ensureActive()
        setLoadingHidden()
        it.onSuccess {
          resultState.value = ResultType.ADDED
        }
        it.exceptionOrNull()?.let(::publishError)
      }
    }
  }

  private fun removeProductFromWishList(wishListId: String, currentWishListId: String?) {
    viewModelScope.launch {
      setLoadingVisible()
      runCatching {
        wishListUpdateInteractor.removeProduct(
          productId = currentProductId,
          wishListId = wishListId,
          analytics = WishListUpdateAnalytics(pageParams, currentWishListId)
        )
      }.also {
        ensureActive()
        setLoadingHidden()
        it.onSuccess {
          resultState.value = ResultType.REMOVED
        }
        it.exceptionOrNull()?.let(::publishError)
      }
    }
  }

  /**
   * Creates a list named wishListName through the adder, with the source list id, product and page
   * parameters; success publishes MOVED.
   */
  fun moveWishListItem(sourceWishListId: String, wishListName: String) {
    viewModelScope.launch {
      setLoadingVisible()
      runCatching {
        createInteractor.addToWishListWithOptions(
          wishListName,
          sourceWishListId,
          currentProductId,
          pageParams
        )
      }.onSuccess {
        resultState.value = ResultType.MOVED
      }.onFailure(::publishError)
      setLoadingHidden()
    }
  }

  /**
   * Blank names, including whitespace-only ones such as "  ", are rejected locally with
   * InvalidName and never reach the interactor.
   */
  fun createWishList(wishListName: String) {
    if (wishListName.isBlank()) {
      publishError(InvalidNameException())
    } else {
      createWishListWithProduct(wishListName)
    }
  }

  fun refresh() {
    refreshInteractor.refresh()
  }

  /**
   * Membership decides the direction: if the list already holds the product, it is removed
   * (REMOVED); otherwise it is added (ADDED).
   */
  fun toggleWishList(wishList: WishList) {
    if (wishList.containsProduct(currentProductId)) {
      removeProductFromWishList(wishList.id, currentWishListId)
    } else {
      addProductToWishList(wishList.id, currentWishListId)
    }
  }

  enum class ResultType {
    REMOVED,
    ADDED,
    MOVED,
  }

  @AssistedFactory
  interface Factory {
    fun create(
      @Assisted("currentProductId") productId: String,
      pageParams: Map<String, String>,
      @Assisted("currentWishListId") currentWishListId: String?
    ): AddWishListViewModel
  }
}
