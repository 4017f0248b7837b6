package storefront

import action.mapper.ActionConverter
import androidx.lifecycle.SavedStateHandle
import app.onboarding2.OnboardingStep
import app.onboarding2.RefreshTriggerProvider
import app.priratro.client.PageLoader
import app.priratro.mapping.PageMapper
import app.priratro.mapping.SimplePageViewModel
import wishlist.ui.add.WishListAddView

/**
 * The simple-shop storefront page's view model; its page loader reads the storefront id from
 * [state].
 */
internal class StorefrontViewModel(
    state: SavedStateHandle,
    pageMapper: PageMapper,
    pageLoader: PageLoader,
    wishListViewModel: WishListAddView,
    actionMapper: ActionConverter,
    refreshTriggerProvider: RefreshTriggerProvider
) : SimplePageViewModel(
    state,
    pageMapper,
    pageLoader,
    wishListViewModel,
    actionMapper,
    refreshTriggerProvider,
    listOf(OnboardingStep.SESSION, OnboardingStep.LANGUAGE)
)
