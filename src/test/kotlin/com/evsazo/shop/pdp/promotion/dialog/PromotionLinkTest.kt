/*
 * Drives the promotion view model directly. Its saved-state handle holds the dialog under
 * "ARG_PROMO_INFO", and the test collects its UI states in a coroutine on the runBlocking thread.
 */
package com.evsazo.shop.pdp.promotion.dialog

import androidx.lifecycle.SavedStateHandle
import app.promotion.PromotionInfoMapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import promotion.PromotionDialog

@RunWith(RobolectricTestRunner::class)
class PromotionLinkTest {
    @Test
    fun theDialogShowsThePromotionAndAClickedLinkIsOpenedOnce() = runBlocking {
        val dialog = PromotionDialog("2 for 1", "The second one is free.", PromotionDialog.Link("All offers", "https://shop.test/promo"), null)
        val viewModel = PromotionViewModel(PromotionInfoMapper(), SavedStateHandle(mapOf("ARG_PROMO_INFO" to dialog)))

        val states = mutableListOf<PromotionState.Page>()
        // The cast fails if any state other than Page is emitted.
        val collecting = launch { viewModel.uiState.collect { states += it as PromotionState.Page } }
        // runBlocking runs on a single thread, so the test yields repeatedly to let the collector
        // and the view model make progress.
        repeat(20) { yield() }
        val link = states.first().page.promotionLink!!
        link.onClick()
        repeat(20) { yield() }
        // The expected list holds just one LinkClick state, so this second click must not add a
        // further state.
        link.onClick()
        repeat(20) { yield() }
        // runBlocking waits for its child coroutines, so the collector is cancelled before the
        // assertions.
        collecting.cancel()

        assertEquals("2 for 1", states.first().page.title)
        assertEquals(listOf(null, PromotionEvent.LinkClick("https://shop.test/promo")), states.map { it.event })
    }
}
