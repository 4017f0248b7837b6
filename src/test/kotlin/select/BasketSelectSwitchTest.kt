package select

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.basket.awaitSuccess
import app.di2.componentViewModelFactory
import backend.Backend
import backend.BasketItem
import com.evsazo.shop.basket2.ui.BasketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Select offer from the customer's subscriptions enables the basket's Select switch, which adds the membership to the total. */
@RunWith(RobolectricTestRunner::class)
class BasketSelectSwitchTest {
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    @Test
    fun theSwitchAddsTheMembership() {
        val product = backend.shop.product("p001")
        backend.shop.session("anonymous").basket += BasketItem("b1", product.bestOffer, 1)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val factory = componentViewModelFactory(activity, session = "anonymous")
        val viewModel = ViewModelProvider.create(activity, factory, activity.defaultViewModelCreationExtras)[BasketViewModel::class]

        val basket = viewModel.awaitSuccess { it.showSelectZeroPrice }
        // The repository fetches again while its session and consent flows settle; a fetch still under way when the
        // switch's answer arrives puts the older basket back, so the switch is used once they are done.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        runBlocking { viewModel.addBasketItem(basket.selectSubscription!!) }.getOrThrow()

        val added = viewModel.awaitSuccess { it.selectSubscription?.isAddedToBasket == true }
        assertEquals("€ 98,48", added.summary!!.total.value)
    }
}
