/*
 * Checks the account overview menu against a local backend whose address each test publishes as
 * the shop.backend.url system property. Two tests collect the view model's events into a list and
 * assert on the last one after a click: one on the Compose screen, one on the dialog. The third
 * runs the full MainActivity, routes to the overview, and checks that a dialog row swaps the
 * host's detail pane for a web page. Clicks and navigation are handled through posted work, so
 * each test idles the main looper and, where fragments change, runs pending transactions before
 * asserting.
 */
package com.evsazo.shop.settings.overview

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.componentViewModelFactory
import app.navigation.MainContainerIds
import app.settings3.R
import app.settings4.SettingsOverviewDialog
import app.theme.ThemedContainer
import app.webview.loadPage
import backend.Backend
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.web.ui.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import overviewscreen.showScreen

/**
 * A logged-out user's account tab offers the login and the account's pages, and a row opens its page.
 * The feedback dialog offers the FAQ and the chat; the FAQ opens the app's questions in the tab.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SettingsOverviewMenuTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own started backend.
     * Its address is published before any activity or view model below reads the property.
     */
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }

    @After
    fun tearDown() {
        // Stopping the backend and clearing the property keeps one test's backend address from
        // reaching the next test's component.
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    @Test
    fun aLoggedOutUserIsOfferedTheLoginAndARowOpensItsPage() = runComposeUiTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = ViewModelProvider.create(activity, componentViewModelFactory(activity), activity.defaultViewModelCreationExtras)[SettingsOverviewViewModel::class]
        val events = mutableListOf<SettingsOverviewEvent>()
        // Each observed event is appended in arrival order, so events.last() is the one the click
        // produced; with no event at all, last() throws NoSuchElementException and the test fails.
        viewModel.lifecycleOwner.observe(activity) { events += it }
        val view = ComposeView(activity).apply { setContent { ThemedContainer { showScreen(viewModel) } } }
        setContent { view.HostedContent() }
        // Idling the main looper runs the posted work, so the rows are composed before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()

        onNodeWithText("Log in").assertExists()
        onNodeWithText("Recently viewed").assertExists()
        onNodeWithText("Orders").performClick()
        assertEquals(SettingsOverviewEvent.OpenOrders, events.last())
    }

    @Test
    fun theFeedbackDialogsChatRowOpensTheChat() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the bare fragment synchronously, so the dialog has an added fragment
        // to be shown from.
        val menu = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "menu").commitNow() }
        val viewModel = ViewModelProvider.create(activity, componentViewModelFactory(activity), activity.defaultViewModelCreationExtras)[SettingsOverviewViewModel::class]
        val events = mutableListOf<SettingsOverviewEvent>()
        viewModel.lifecycleOwner.observe(activity) { events += it }

        SettingsOverviewDialog.show(menu, viewModel)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.route5_list)!!.performClick()
        // Idling runs the posted click handling, so both the event and the dialog's dismissal have
        // happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SettingsOverviewEvent.OpenFeedbackChat, events.last())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theFeedbackDialogsFaqRowOpensTheAppsQuestionsInTheTab() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.intentRouter.openInAppBrowser(Intent("ACTION_GO_TO_SETTINGS_OVERVIEW"))
        shadowOf(Looper.getMainLooper()).idle()
        // After the idle, the host sits in the top fragment's main container; the cast fails if
        // another fragment is there.
        val host = activity.topFragment!!.findFragmentById(MainContainerIds.mainContainerId) as SettingsOverviewHostFragment
        // single() throws unless exactly one menu fragment is among the host's children.
        val menu = host.childFragmentManager.fragments.filterIsInstance<SettingsOverviewMenuFragment>().single()

        // Here the view model is scoped to the menu fragment rather than to the activity.
        SettingsOverviewDialog.show(menu, ViewModelProvider.create(menu, componentViewModelFactory(activity), menu.defaultViewModelCreationExtras)[SettingsOverviewViewModel::class])
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.route5_header)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // executePendingTransactions commits the detail swap the click queued, so host.detail is
        // the new page when it is read.
        host.childFragmentManager.executePendingTransactions()

        val page = host.detail as WebViewFragment
        assertEquals("Questions about the app", loadPage(page.requireView().findViewById(webview.R.id.webview_inner_webview)!!))
    }
}
