/*
 * Hosts PromotionsScreen over the view model built by promotionsViewModel against the Backend. It
 * collects the view model's actions, scrolls the lazy list to item 1 and waits for the
 * "Electronics" card, whose first product is p001. Clicking the card must emit exactly one
 * OpenProductDetails action, for p001.
 */
package com.evsazo.shop.promotions.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import app.theme.ThemedContainer
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import promotions.compose.PromotionsScreen
import java.time.Duration

/** The promotions overview shows a card per promoted category with its first product, which a tap opens. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PromotionsScreenTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun promotedCategoryCardShowsAndOpensItsProduct() = runComposeUiTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = promotionsViewModel(backend)
        val opened = mutableListOf<PromotionNavigation>()
        // The ComposeView is created on a ComponentActivity and given the screen, then hosted
        // inside the test rule's content.
        val view = ComposeView(activity).apply { setContent { ThemedContainer { PromotionsScreen(viewModel) } } }
        setContent {
            // LaunchedEffect(Unit) starts collecting once, on first composition, before the click,
            // so the navigation action is captured.
            LaunchedEffect(Unit) { viewModel.actions.collect { opened += it } }
            view.HostedContent()
        }
        // The day deal comes first; the categories' cards follow it.
        waitUntil(timeoutMillis = 5_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Waits until a list with a scroll-to-index action is in the semantics tree, which
            // means the content has loaded.
            onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty()
        }
        // Scrolling brings item 1 into the composition, because a lazy list may not compose items
        // off screen.
        onNode(hasScrollToIndexAction()).performScrollToIndex(1)
        waitUntil(timeoutMillis = 5_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText("Electronics").fetchSemanticsNodes().isNotEmpty()
        }
        onNodeWithText(backend.shop.product("p001").title).assertExists()

        // The card's middle is its selected product's picture.
        onNodeWithText("Electronics").performClick()
        // Waits up to 5 seconds for an action. single() then fails if the click produced more than
        // one.
        waitUntil(timeoutMillis = 5_000) { opened.isNotEmpty() }
        assertEquals("p001", (opened.single() as PromotionNavigation.OpenProductDetails).productId)
    }
}
