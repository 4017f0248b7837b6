/*
 * Builds WishListDetailsViewModel through the app's componentViewModelFactory against a local
 * Backend. The test seeds each wish list straight into backend.shop, under the anonymous session
 * or, when a password is given, under the account's login name. shownUntil collects getUiState on
 * the main scope and pumps the main looper until a condition holds. The tests chain these waits:
 * content, edit mode, a selection, and then the result. Moves are seen through getEventFlow and
 * the gift finder through getNavigationFlow and MainActivity's in-app browser.
 */
package com.evsazo.shop.wishlist.details.ui

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.toSavedState
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.di2.componentViewModelFactory
import app.navigation.MainContainerIds
import app.product.list.DismissItem
import app.webview.followLink
import app.webview.loadPage
import backend.Backend
import backend.WishList
import com.evsazo.shop.features.Feature
import com.evsazo.shop.main.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import onboarding.FeatureFlagsProvider
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opening a wish list shows its products from the backend under the list's name, and a bulk removal or move leaves the rest on screen and ends edit mode, as the app's component builds the screen's view model. */
@RunWith(RobolectricTestRunner::class)
class WishListDetailsViewModelTest {
    /**
     * Cleared in tearDown so the address does not carry into later tests in the same JVM.
     */
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    /**
     * Records every state emitted and checks the newest one each round. Returns the last state
     * seen even if done never held, so a caller's cast fails instead, and shown.last() throws if
     * nothing was emitted. return@repeat only ends the current round. Once done holds, the
     * remaining rounds just repeat the check without waiting, so the wait is at most 200 rounds of
     * 50 ms looper time and 20 ms sleep.
     */
    private fun shownUntil(viewModel: WishListDetailsViewModel, done: (WishListDetailsState) -> Boolean): WishListDetailsState {
        val shown = mutableListOf<WishListDetailsState>()
        // MainScope runs on the main looper, so states are collected only while the looper is
        // idled below.
        val screen = MainScope().apply { launch { viewModel.getUiState().collect { shown += it } } }
        repeat(200) {
            if (shown.lastOrNull()?.let(done) == true) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        screen.cancel()
        return shown.last()
    }

    /**
     * With no password the list belongs to the anonymous session. With one, the factory logs in
     * and the list goes under the account.
     */
    private fun openList(vararg productIds: String, password: String? = null): WishListDetailsViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // session is "anonymous" only when no password is given, and null otherwise.
        val factory = componentViewModelFactory(activity, password, session = "anonymous".takeIf { password == null })
        // A list of the device's session (anonymous) or of the logged-in customer, as the web shop keeps it.
        val owner = if (password == null) "anonymous" else backend.shop.account["loginName"].toString().trim('"')
        // nextId gives each seeded list its own id.
        val id = backend.shop.nextId("w")
        // Locks the same map the other tests lock when reading or adding lists. getOrPut creates
        // the owner's entry on first use.
        synchronized(backend.shop.wishLists) { backend.shop.wishLists.getOrPut(owner) { mutableListOf() } += WishList(id, "Birthday", false, false, productIds.toMutableList()) }
        // Starts from the activity's default extras and adds the arguments bundle that the view
        // model's SavedStateHandle reads.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, bundleOf("WishListId" to id, "WishListName" to "Birthday", "WishListIsShared" to false).toSavedState())
        }
        // A new activity per call gives a new ViewModelStore, so each call gets a fresh view
        // model.
        return ViewModelProvider.create(activity, factory, extras)[WishListDetailsViewModel::class]
    }

    @Test
    fun openingAListShowsItsProductsAndName() {
        val viewModel = openList("p001", "p002", "p003")

        val content = shownUntil(viewModel) { it is WishListDetailsState.ContentState } as WishListDetailsState.ContentState
        // Three seeded products give 3 items and an item count of 3.
        assertEquals(3, content.items.size)
        assertEquals("Birthday", (content.topBarState as WishListDetailsState.TopBarState.TopBarContentState).wishListName)
        assertEquals(3, content.topBarState.let { it as WishListDetailsState.TopBarState.TopBarContentState }.itemCount)
    }

    /** The list's delete removes it from the customer's lists. */
    @Test
    fun deletingAListRemovesItOnTheBackend() {
        // trim('"') drops the double quotes around the value's string form.
        val viewModel = openList("p001", password = backend.shop.account["password"].toString().trim('"'))
        // Waits for the loaded list before deleting it.
        shownUntil(viewModel) { it is WishListDetailsState.ContentState }
        fun names() = synchronized(backend.shop.wishLists) { backend.shop.wishLists.values.flatten().map { it.name } }
        viewModel.onEvent(WishListAction2.DeleteWishList)
        // Keeps pumping only while "Birthday" is still on the backend. After it is gone, the
        // remaining rounds do nothing.
        repeat(200) { if ("Birthday" in names()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) } }
        assertEquals(false, "Birthday" in names())
    }

    @Test
    fun bulkEditRemovesTheSelectedProductsFromTheShownList() {
        // Bulk edit is offered to a logged-in customer.
        val viewModel = openList("p001", "p002", "p003", password = backend.shop.account["password"].toString().trim('"'))
        val content = shownUntil(viewModel) { it is WishListDetailsState.ContentState } as WishListDetailsState.ContentState
        // single throws unless exactly one action has the bulk-edit title. The !! fails if it has
        // no click handler.
        content.actionBarItems!!.single { it.title == resources.StringRes.bulkEditActionTitle }.onClick!!()
        // Edit mode shows as every item having a wish-list section.
        val editing = shownUntil(viewModel) { (it as? WishListDetailsState.ContentState)?.items?.all { item -> item.wishListSection != null } == true }
        val items = (editing as WishListDetailsState.ContentState).items
        // Selects the first two of the three items.
        items.take(2).forEach { (it.wishListSection as DismissItem.WishListSection.Selectable).onSelect() }
        // Waits until selecting enables the bulk-edit actions.
        val selected = shownUntil(viewModel) { it is WishListDetailsState.ContentState && it.bulkEditActionsState is WishListDetailsState.BulkEditActionsState.Actions }
        ((selected as WishListDetailsState.ContentState).bulkEditActionsState as WishListDetailsState.BulkEditActionsState.Actions).onRemove!!()

        // 3 items minus 2 removed leaves 1. Action bar items that are non-null again show that
        // edit mode has ended.
        val after = shownUntil(viewModel) { (it as? WishListDetailsState.ContentState)?.let { state -> state.items.size == 1 && state.actionBarItems != null } == true }
        // Only the third item's id remains.
        assertEquals(items.drop(2).map { it.id }, (after as WishListDetailsState.ContentState).items.map { it.id })
        // The removal ends edit mode: the list's own actions, bulk edit among them, are back.
        assertTrue(after.actionBarItems!!.any { it.title == resources.StringRes.bulkEditActionTitle })
    }

    /** A bulk move to another list closes the move sheet and leaves the rest on screen. */
    @Test
    fun bulkMoveClosesTheMoveSheet() {
        // Two products, one of which is moved below.
        val viewModel = openList("p001", "p002", password = backend.shop.account["password"].toString().trim('"'))
        val kitchen = WishList(backend.shop.nextId("w"), "Kitchen", false, false, mutableListOf())
        // Must come after openList, which created the owner's entry; getValue throws without it.
        synchronized(backend.shop.wishLists) { backend.shop.wishLists.getValue(backend.shop.account["loginName"].toString().trim('"')) += kitchen }
        val sheets = mutableListOf<WishListState2>()
        // Started before any action so the move sheet's event is captured.
        val screen = MainScope().apply { launch { viewModel.getEventFlow().collect { sheets += it } } }
        val content = shownUntil(viewModel) { it is WishListDetailsState.ContentState } as WishListDetailsState.ContentState
        content.actionBarItems!!.single { it.title == resources.StringRes.bulkEditActionTitle }.onClick!!()
        val editing = shownUntil(viewModel) { (it as? WishListDetailsState.ContentState)?.items?.all { item -> item.wishListSection != null } == true }
        val items = (editing as WishListDetailsState.ContentState).items
        (items.first().wishListSection as DismissItem.WishListSection.Selectable).onSelect()
        // Waits until the one selection enables the actions.
        val selected = shownUntil(viewModel) { it is WishListDetailsState.ContentState && it.bulkEditActionsState is WishListDetailsState.BulkEditActionsState.Actions }
        ((selected as WishListDetailsState.ContentState).bulkEditActionsState as WishListDetailsState.BulkEditActionsState.Actions).onMove!!()
        // Runs the posted work so the move sheet's BulkEdit event reaches sheets.
        shadowOf(Looper.getMainLooper()).idle()
        (sheets.last() as WishListState2.BulkEdit).onMove(kitchen.id)

        // 2 items minus 1 moved leaves 1, with edit mode ended.
        val after = shownUntil(viewModel) { (it as? WishListDetailsState.ContentState)?.let { state -> state.items.size == 1 && state.actionBarItems != null } == true }
        screen.cancel()
        assertEquals(items.drop(1).map { it.id }, (after as WishListDetailsState.ContentState).items.map { it.id })
        // After the move the last sheet event hides it.
        assertEquals(WishListState2.Hidden, sheets.last())
    }

    /** With the flag on, an empty list opens the gift finder at its remote address; its page finds gifts within a budget. */
    @Test
    fun anEmptyListOpensTheGiftFinder() {
        // Remote Config is fetched from the backend. The finally block resets the instance and
        // clears the property so later tests do not see either.
        System.setProperty(FirebaseRemoteConfig.SERVER_PROPERTY, backend.baseUrl + "stand-in/remote-config")
        try {
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
            // Turns the gift-finder flag on in the local feature-flag preferences under the
            // feature's name.
            FeatureFlagsProvider.createPreferences(RuntimeEnvironment.getApplication()).set(Feature.WISH_LIST_DETAILS_GIFT_FINDER.featureName, true)
            // A list with no products, so the view model reaches EmptyState.
            val viewModel = openList()
            val opened = mutableListOf<WishListIntent>()
            // Collects navigation before openGiftFinder so its intent is captured.
            val screen = MainScope().apply { launch { viewModel.getNavigationFlow().collect { opened += it } } }
            shownUntil(viewModel) { it is WishListDetailsState.EmptyState }
            assertTrue(viewModel.shouldShowGiftFinder())
            viewModel.openGiftFinder()
            shadowOf(Looper.getMainLooper()).idle()
            screen.cancel()

            // The shell opens the page in its web view, as its navigator does for the gift finder.
            val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // single throws unless exactly one navigation intent was sent. Its gift-finder URL
            // goes to the shell's in-app browser.
            shell.intentRouter.openInAppBrowser(Intent("ACTION_GO_TO_INAPP_BROWSER")
                .putExtra("ACTION_GO_TO_INAPP_BROWSER_URL", (opened.single() as WishListIntent.OpenWishListGiftFinder).giftFinderUrl))
            shadowOf(Looper.getMainLooper()).idle()
            // Re-reads the top container each call, because following links replaces the shown
            // fragment.
            fun screen() = shell.topFragment!!.findFragmentById(MainContainerIds.mainContainerId)!!
            val web = screen().requireView().findViewById<android.webkit.WebView>(webview.R.id.webview_inner_webview)!!
            // The gift finder page loaded in the shell's web view must give "Gift finder".
            assertEquals("Gift finder", loadPage(web))
            // First the budget link, then a product on the resulting page.
            followLink(web, "Up to 25 euros")
            followLink(web, "Tiny Dragons card game")
            shadowOf(Looper.getMainLooper()).idle()
            // The last link must leave the product details screen on top.
            assertEquals("ProductDetailsFragment", screen().javaClass.simpleName)
        } finally {
            // Runs even when an assert above fails.
            FirebaseRemoteConfig.getInstance().reset()
            System.clearProperty(FirebaseRemoteConfig.SERVER_PROPERTY)
        }
    }
}
