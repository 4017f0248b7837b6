package com.evsazo.shop.settings.overview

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
import app.settings3.R
import app.settings4.SettingsOverviewDialog
import app.theme.ThemedContainer
import backend.Backend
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
 * Job 79: a logged-out user's account tab offers the login and the account's pages, and a row opens its page.
 * Job 80: the feedback dialog offers the FAQ and the chat.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SettingsOverviewMenuTest {
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    @Test
    fun aLoggedOutUserIsOfferedTheLoginAndARowOpensItsPage() = runComposeUiTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = ViewModelProvider.create(activity, componentViewModelFactory(activity), activity.defaultViewModelCreationExtras)[SettingsOverviewViewModel::class]
        val events = mutableListOf<SettingsOverviewEvent>()
        viewModel.lifecycleOwner.observe(activity) { events += it }
        val view = ComposeView(activity).apply { setContent { ThemedContainer { showScreen(viewModel) } } }
        setContent { view.HostedContent() }
        shadowOf(Looper.getMainLooper()).idle()

        onNodeWithText("Log in").assertExists()
        onNodeWithText("Recently viewed").assertExists()
        onNodeWithText("Orders").performClick()
        assertEquals(SettingsOverviewEvent.OpenOrders, events.last())
    }

    @Test
    fun theFeedbackDialogsChatRowOpensTheChat() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val menu = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "menu").commitNow() }
        val viewModel = ViewModelProvider.create(activity, componentViewModelFactory(activity), activity.defaultViewModelCreationExtras)[SettingsOverviewViewModel::class]
        val events = mutableListOf<SettingsOverviewEvent>()
        viewModel.lifecycleOwner.observe(activity) { events += it }

        SettingsOverviewDialog.show(menu, viewModel)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.route5_list)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SettingsOverviewEvent.OpenFeedbackChat, events.last())
        assertFalse(dialog.isShowing)
    }
}
