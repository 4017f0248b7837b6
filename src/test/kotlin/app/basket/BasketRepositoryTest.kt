/*
 * Checks that the basket repository shows added products as lines and recomputes quantity and
 * total when a line's quantity changes. Each step waits on the repository's state flow with next
 * until the backend's answer has been mapped.
 */
package app.basket

import app.consent.PrivacyInteractor
import app.di.RetrofitFactory
import app.session.Login
import app.session.Session
import app.session.SessionManager
import app.session.SessionStateHolder
import app.session.SessionStore
import app.settings2.SettingsRepository
import backend.Backend
import basket.BasketAddItem
import basket.BasketData
import basket.BasketUpdateItem
import basket.mapper.BasketButtonController
import basket.mapper.BasketButtonStateHolder
import basket.mapper.BasketItemMapper
import basket.mapper.BasketMapper
import basket.mapper.BasketRequestMapper
import basket.mapper.BasketResultMapper
import basket.mapper.EndorsementMapper
import basket.mapper.ErrorMessageMapper
import basket.mapper.MessageMapper
import basket.mapper.SubscriptionMapper
import basket.mapper.SummaryMapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.evsazo.shop.money.json.BigDecimalAdapter
import com.evsazo.shop.money.json.CurrencyAdapter
import com.evsazo.shop.money.json.MonetaryValueAdapter
import country.CountryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferencesStore
import java.util.Locale

/** Builds the app's basket repository over its own Retrofit service, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BasketRepositoryTest {
    private val backend = Backend().start()
    /**
     * The SupervisorJob keeps one failed child from cancelling the repository's other coroutines;
     * network work runs on IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        // Cancelling the scope first stops the repository's coroutines before the backend they
        // call goes away.
        scope.cancel()
        backend.stop()
    }

    private fun repository() = basketRepository(backend, scope)

    /**
     * Waits up to 10 s for the first state whose data meets check; getOrThrow makes a failed
     * result throw at once instead of timing out.
     */
    private suspend fun BasketRepositoryImpl.next(check: (BasketData) -> Boolean): BasketData =
        withTimeout(10_000) { stateFlow.first { check(it.getOrThrow() as BasketData) }.getOrThrow() as BasketData }

    @Test
    fun addedProductsShowAsLinesAndAQuantityChangeRecomputesTheTotal() = runBlocking {
        val basket = repository()
        // Waiting for the empty basket first makes sure the initial load cannot arrive after the
        // additions and hide them.
        basket.next { it.isBasketEmpty }

        // The empty second argument and the null are passed as they stand.
        basket.addItem(BasketAddItem("p001", ""), null)
        basket.addItem(BasketAddItem("p002", ""), null)
        val two = basket.next { it.items.size == 2 }
        assertEquals(listOf("p001", "p002"), two.items.map { it.productId })
        // Two lines of one each give a total quantity of 2.
        assertEquals(2, two.summary!!.totalQuantity)

        val first = two.items.first()
        basket.updateItemQuantity(BasketUpdateItem(first.id, 3))
        // Waits for any change to the first line, so that a wrong new quantity fails the next
        // assertion instead of the wait.
        val raised = basket.next { it.items.first().quantity != 1 }
        assertEquals(3, raised.items.first().quantity)
        // 3 for the raised line plus 1 for the other gives 4.
        assertEquals(4, raised.summary!!.totalQuantity)
        assert(raised.summary!!.total.value != two.summary!!.total.value)
    }
}
