/*
 * Hosts the Compose deal feed and turns its view model's outputs into Android actions. While the
 * view is at least STARTED, three flows are collected. Navigation events go to the router or the
 * back stack. Wish-list events become messages or the add-to-list sheet. Opt-in events ask for the
 * notification permission or open the system notification settings. The permission requester
 * observes the fragment's lifecycle from onAttach, and onResume passes requestPermission's result
 * to the view model. The wish-list add-result listener is registered in onCreate.
 */
package com.evsazo.shop.valdenor.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.branerio.ValdeNorScreen
import app.deals3.DealType
import app.messages.MessageDispatcher
import app.messages.MessageEvent
import app.navigation4.Destination
import app.navigation4.Navigator
import app.navigation6.fromFragment
import app.notifications2.NotificationSettingsNavigator
import app.notifications2.OptInNavigationEvent
import app.notifications2.PermissionRequester
import app.theme.ThemedContainer
import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import com.evsazo.shop.wishlist.ui.add.listenForAddResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.navigateBack
import wishlist.ui.add.WishListAddEvent

/**
 * A personal deal feed (top deals, new for you, top picks for you), paged; the feed type comes
 * from the arguments under "feed_type", which the view model reads from its saved state.
 */
@AndroidEntryPoint
class ValdeNorFragment : Hilt_ValdeNorFragment() {

    @Inject
    lateinit var messageDisplay: MessageDispatcher

    @Inject
    lateinit var notificationSettingsNavigator: NotificationSettingsNavigator

    @Inject
    lateinit var notificationPermissionRequester: PermissionRequester

    /**
     * Opens the product page; set once the main shell's navigator is injected.
     */
    lateinit var router: Navigator

    /**
     * Scoped to the fragment, so the Compose content and all three collectors share one instance
     * that outlives view recreation.
     */
    private val viewModel by viewModels<ValdeNorViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach, so the requester follows the fragment's lifecycle from before
        // creation onward.
        lifecycle.addObserver(notificationPermissionRequester)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it is set up once per fragment instance and not again when
        // the view is recreated.
        listenForAddResult(this, viewModel::onAddWishListResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // Tied to the view's lifecycle: collection pauses below STARTED and resumes on return, and
        // all three coroutines are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, because collect suspends until its flow
                // ends and would hold up the next one.
                launch { viewModel.events.collect(::onNavigationEvent) }
                launch { viewModel.events().collect(::onWishListEvent) }
                launch { viewModel.state.collect(::onOptInEvent) }
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContainer {
                    ValdeNorScreen(
                        stateFlow = viewModel.feedState,
                        showBottomSheetState = viewModel.denied,
                        message = viewModel.granted,
                        onClick = viewModel::onEvent,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The status may have changed in the system settings while the feed was in the background.
        viewModel.onResult(notificationPermissionRequester.requestPermission(this))
    }

    private fun onNavigationEvent(event: NavigationEvent) {
        when (event) {
            NavigationEvent.NavigateBack -> navigateBack()
            is NavigationEvent.OpenProductDetails -> router.navigate(Destination.ProductPage(event.productId), fromFragment())
        }
    }

    private fun onOptInEvent(event: OptInNavigationEvent) {
        when (event) {
            // The callback passes the user's answer to the same onResult that onResume feeds.
            OptInNavigationEvent.RequestNotificationPermission ->
                notificationPermissionRequester.observePermission(this) { viewModel.onResult(it) }
            OptInNavigationEvent.OpenFullNotificationsSystemSetting ->
                notificationSettingsNavigator.openAppNotificationSettings()
            is OptInNavigationEvent.OpenChannelNotificationsSystemSetting ->
                notificationSettingsNavigator.openChannelNotificationSettings(event.notificationType)
        }
    }

    /**
     * ItemAdded and ItemRemoved show a confirmation only when they carry a message; a null message
     * shows nothing.
     */
    private fun onWishListEvent(event: WishListAddEvent) {
        when (event) {
            is WishListAddEvent.Error -> messageDisplay.dispatch(MessageEvent.Error(event.message))
            is WishListAddEvent.ItemAdded -> event.message?.let { messageDisplay.dispatch(MessageEvent.Confirm(it)) }
            is WishListAddEvent.ItemRemoved -> event.message?.let { messageDisplay.dispatch(MessageEvent.Confirm(it)) }
            is WishListAddEvent.ShowBottomSheet -> with(AddWishListFragment) { show(event) }
        }
    }

    companion object {
        /**
         * bundleOf throws IllegalArgumentException if the DealType value is not a type a Bundle
         * can hold, such as Serializable or Parcelable.
         */
        fun newInstance(feedType: DealType): ValdeNorFragment =
            ValdeNorFragment().apply {
                arguments = bundleOf("feed_type" to feedType)
            }
    }
}
