/*
 * Drives the whole app through AppRunner with a scripted list of steps, each run in order by step,
 * then checks the custom toast with the error text.
 */
package com.evsazo.shop.user.country.ui

import app.messages.ViewIds
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import start.AppRunner

/** A shop change the backend refuses tells so and leaves the app running. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShopContextChangeFragmentTest {
    @Test
    fun aRefusedShopChangeShowsAnErrorMessage() {
        AppRunner.run("shop-context-error") {
            // The failure is switched on only after the basket is open and the wait has passed.
            // That way the shop change started by tapping Belgium is the request that meets it.
            listOf("firstrun", "put:stand-in/shop-context?country=BE", "tap:Basket", "wait:3000",
                "put:stand-in/fail?path=/app/v2/basket/shop-context&active=true", "tap:Belgium", "wait:3000").forEach(::step)
            assertTrue(ShadowToast.showedCustomToast("Please try again later.", ViewIds.actionLabel))
        }
    }
}
