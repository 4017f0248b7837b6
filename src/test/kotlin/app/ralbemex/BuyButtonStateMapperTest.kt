/*
 * Tests BuyButtonStateMapper built over a RegularBuyButtonStateMapper. map() feeds it a fixed
 * RegularMelbeRa block and a row of callbacks that do nothing, except the last. That last callback
 * records each add-to-basket call as an (offerId, context, hookId) triple.
 */
package app.ralbemex

import app.melbera.MelbeRaType
import app.melbera.RegularMelbeRa
import mapper.RegularBuyButtonStateMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.state.BundleState

/**
 * The product page's buy block, from a regular block, gives the add-to-basket button that adds the block's
 * offer; a link (COMPOSE) block without a url gives no block.
 */
@RunWith(RobolectricTestRunner::class)
class BuyButtonStateMapperTest {
    /**
     * A single mapper instance serves both calls in the test.
     */
    private val mapper = BuyButtonStateMapper(RegularBuyButtonStateMapper())

    private fun block(type: MelbeRaType, url: String? = null) = RegularMelbeRa(
        basketButtonType = type, basketButtonText = "In winkelwagen", info = null, offerId = "offer-1",
        productId = "9200000012345678", url = url, addToBasketHookId = "hook-1", m2Id = "m2-1",
    )

    /**
     * Only the final callback is observed; the other lambdas just match the arities create
     * expects.
     */
    private fun map(type: MelbeRaType, url: String? = null, added: MutableList<List<String?>> = mutableListOf()) =
        mapper.create(
            block(type, url), null, { _, _, _ -> }, {}, {}, { _, _, _ -> }, { _, _ -> },
            { offerId, context, hookId -> added += listOf(offerId, context, hookId) },
        )

    @Test
    fun regularBlockAddsItsOfferToTheBasket() {
        val added = mutableListOf<List<String?>>()
        // The cast fails the test if a BUY block maps to anything but BundleState.Regular.
        val state = map(MelbeRaType.BUY, added = added) as BundleState.Regular

        assertEquals("In winkelwagen", state.buttonState.text)
        assertEquals(BuyButtonState.ButtonStyle.ADD_TO_BASKET, state.buttonState.style)
        state.buttonState.onClick()
        // One click gives exactly one add, with the block's offer id, the context "MelbeRa" and
        // the block's hook id.
        assertEquals(listOf(listOf("offer-1", "MelbeRa", "hook-1")), added)
        assertNull(map(MelbeRaType.COMPOSE))
    }
}
