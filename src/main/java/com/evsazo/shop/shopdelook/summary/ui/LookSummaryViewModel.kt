/*
 * Builds the look summary screen state by combining the selected category id with the latest
 * category load result, and turns user events into category changes, analytics and one-shot
 * navigation actions. Categories load when state is first collected and again on each Retry, while
 * a category change reuses the last load result and only builds a new look pager. Event handlers
 * read state.value, so they act on the last published state.
 */
package com.evsazo.shop.shopdelook.summary.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.categories.GeCategoriesInteractor
import app.look.LookCategoryData
import app.look.findCategory
import app.look.findCategoryPath
import app.look.findParentCategory
import app.jalroren.LookPagerProvider
import app.jalroren.ShopDeLookTracker
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class LookSummaryViewModel(
    private val analytics: ShopDeLookTracker,
    private val geCategoriesInteractor: GeCategoriesInteractor,
    private val pagerFactory: LookPagerProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Holds at most one undelivered action for a slow collector and drops the older one; with no
     * collector at all, tryEmit discards the action.
     */
    private val navigation = MutableSharedFlow<LookSummaryAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val loadingEvents = MutableSharedFlow<LookSummaryUiState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Each emission starts another categories load in reloadCategories.
     */
    private val reloadEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Starts from the "CategoryId" saved-state entry; null selects the synthetic root category.
     */
    private val selectedCategoryId = MutableStateFlow<String?>(savedStateHandle["CategoryId"])
    private val selectedIndex = MutableStateFlow(-1)

    /**
     * Emits only after both sources have emitted once, then on each change of either, so a new
     * category id pairs with the previous load result without reloading.
     */
    private val combinedFlow = combine(
        selectedCategoryId,
        reloadCategories(),
        ::CombinedFlowData,
    )

    // Starts in the loading state and shows it again on every retry until new data arrives
    val state = merge(
        loadingEvents.onStart { emit(LookSummaryUiState.Loading) },
        combinedFlow.map(::toState),
    )
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LookSummaryUiState.Loading)

    val navigationEvents: SharedFlow<LookSummaryAction> = navigation

    init {
        analytics.trackOverview(context = savedStateHandle["navigationContext"])
    }

    /**
     * A thrown exception becomes a failed Result, which toState maps to Error instead of ending
     * the flow.
     */
    private suspend fun loadCategories() = runCatching {
        geCategoriesInteractor.load()
    }

    /**
     * The onStart emission performs the first load on collection; map runs later loads one at a
     * time, in order.
     */
    private fun reloadCategories() = reloadEvents.onStart { emit(Unit) }.map { loadCategories() }

    /**
     * Example: id "x" with a successful load gives Success with the matching category, or the root
     * if none matches, plus a pager built for "x".
     */
    private fun toState(data: CombinedFlowData): LookSummaryUiState {
        val categoriesResult = data.categories
        return if (categoriesResult.isSuccess) {
            val categories = categoriesResult.getOrThrow()
            LookSummaryUiState.Success(
                selectedCategory = resolveSelectedCategory(data.categoryId, categories),
                categories = categories,
                looks = pagerFactory.createLookFlow(data.categoryId, selectedIndex),
            )
        } else {
            LookSummaryUiState.Error
        }
    }

    private fun resolveSelectedCategory(
        categoryId: String?,
        categories: List<LookCategoryData>,
    ): LookCategoryData {
        // A null id and an id absent from the list both fall back to a synthetic "shop-de-look"
        // category holding the whole list.
        return if (categoryId == null) {
            LookCategoryData("shop-de-look", null, categories)
        } else {
            categories.findCategory(categoryId) ?: LookCategoryData(
                "shop-de-look",
                null,
                categories,
            )
        }
    }

    private fun navigateToParentCategory() {
        val success = state.value as? LookSummaryUiState.Success ?: return
        val parentCategory = success.categories.findParentCategory(success.selectedCategory.id)
        // A null parent clears the id, which resolveSelectedCategory turns into the root.
        selectedCategoryId.value = parentCategory?.id
    }

    private fun trackCategoryPath(categoryId: String) {
        val success = state.value as? LookSummaryUiState.Success ?: return
        val categoryPath = success.categories.findCategoryPath(categoryId)
        // Nothing is tracked when the id has no path in the loaded categories.
        if (categoryPath != null) {
            analytics.trackCategories(categories = categoryPath)
        }
    }

    fun lookIdFor(index: Int): String? {
        val success = state.value as? LookSummaryUiState.Success ?: return null
        // Returns null outside Success and when the selected category reports isShopDeLook.
        if (!success.selectedCategory.isShopDeLook()) {
            return analytics.buildLookId(
                index = index,
                category = success.selectedCategory,
            )
        }
        return null
    }

    fun onCategoryAction(event: CategoryAction) {
        when (event) {
            is CategoryAction.CategorySelected -> {
                selectedCategoryId.value = event.categoryId
                trackCategoryPath(categoryId = event.categoryId)
            }

            CategoryAction.CategoryUp -> navigateToParentCategory()
        }
    }

    fun onLookSummaryEvent(event: LookSummaryEvent) {
        when (event) {
            LookSummaryEvent.Back -> {
                val currentState = state.value
                // Back climbs one level inside a category; while loading, after an error, or when
                // isNotShopDeLook is false, it leaves the screen.
                if (currentState is LookSummaryUiState.Success && currentState.selectedCategory.isNotShopDeLook()) {
                    navigateToParentCategory()
                } else {
                    navigation.tryEmit(LookSummaryAction.NavigateUp)
                }
            }

            is LookSummaryEvent.Product -> {
                navigation.tryEmit(
                    LookSummaryAction.OpenProductDetails(
                        productId = event.productId,
                        promoCode = event.promoCode,
                    ),
                )
            }

            LookSummaryEvent.Retry -> {
                loadingEvents.tryEmit(LookSummaryUiState.Loading)
                // A Retry during an ongoing load waits in the one-slot buffer, and a later one
                // replaces it.
                reloadEvents.tryEmit(Unit)
            }
        }
    }

    /**
     * Pairs the latest category id with the latest load result for toState.
     */
    private data class CombinedFlowData(
        val categoryId: String?,
        val categories: Result<List<LookCategoryData>>,
    )
}
