/*
 * Renders the settings Compose screen and a single toggle row inside the Compose test host, under
 * the application's context and configuration. The first test drives SettingsScreen from the
 * shared fixture's view model and looks up rows by their labels. The second changes a toggle's
 * value from outside after composition and checks what the toggle reports on click.
 */
package com.evsazo.shop.settings.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.session.AccountFixture
import app.theme.ThemedContainer
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.SettingsToggleItem
import settings.compose.SettingsScreen

/** The settings screen lists its rows, the version among them, from its view model. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * Each test gets its own backend for the fixture's AccountFixture, stopped after every test.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun listsTheSettingsRowsAndTheVersion() = runComposeUiTest {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = settingsViewModel(context, AccountFixture(backend))
        setContent {
            // The composition locals are replaced with the application's context and
            // configuration, so the screen resolves its strings and resources from the
            // application.
            CompositionLocalProvider(LocalContext provides context, LocalConfiguration provides context.resources.configuration) {
                ThemedContainer { SettingsScreen(viewModel, onItemClick = viewModel::onItemClick, showBackButton = false) }
            }
        }
        onNodeWithText("Notifications").assertExists()
        onNodeWithText("Language").assertExists()
        onNodeWithText("Clear history").assertExists()
        // The fixture's version "1.2.3" and code 456 are shown together as "1.2.3 (456)".
        onNodeWithText("1.2.3 (456)").assertExists()
    }

    @Test
    fun theToggleSendsTheFlipOfAValueChangedFromOutside() = runComposeUiTest {
        val context = RuntimeEnvironment.getApplication()
        var value by mutableStateOf(false)
        val sent = mutableListOf<Boolean>()
        setContent {
            CompositionLocalProvider(LocalContext provides context, LocalConfiguration provides context.resources.configuration) {
                ThemedContainer { SettingsToggleItem("Explicit content", value, { sent += it }) }
            }
        }
        value = true
        // waitForIdle recomposes with the new value before the click.
        waitForIdle()
        onNodeWithText("Explicit content").performClick()
        // With the value now true, a click must send false; sending true would mean the toggle
        // kept the value from its first composition.
        assertEquals(listOf(false), sent)
    }
}
