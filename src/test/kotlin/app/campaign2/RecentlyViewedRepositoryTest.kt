/*
 * Drives the recently viewed repository against a local Backend. Product-detail pages are first
 * requested over plain HTTP. Then the repository is built from real mappers, the campaign service
 * and fixed select and wish-list stubs, and read once. The products must come back newest first,
 * with titles taken from the backend's shop data.
 */
package app.campaign2

import app.campaign.mapper.CampaignMapper
import app.campaign.mapper.CampaignProductMapper
import app.di.RetrofitFactory
import app.pricing2.PriceInfoMapper
import app.pricing2.SelectProductMapper
import app.session.Login
import app.session.Session
import app.session.testSessions
import app.wishlist2.WishListInteractor
import backend.Backend
import com.evsazo.shop.money.json.BigDecimalAdapter
import com.evsazo.shop.money.json.CurrencyAdapter
import com.evsazo.shop.money.json.MonetaryValueAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import select.SelectData
import select.SelectInteractor
import select.SelectMembership
import wishlist.WishList

/** The "recently viewed" carousel shows the products the user last opened. */
@RunWith(RobolectricTestRunner::class)
class RecentlyViewedRepositoryTest {
    /**
     * Started as the field initialises, so each test instance gets its own server, which tearDown
     * stops.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun carouselHoldsTheProductsLastViewed() = runBlocking {
        val client = OkHttpClient()
        // Opening p003 and then p007 records the views; the expected order p007, p003 puts the
        // last one viewed first.
        for (id in listOf("p003", "p007")) {
            client.newCall(Request.Builder().url("${backend.baseUrl}app/v3/product-details-page/$id").build()).execute().close()
        }
        // The money adapters are added with add, so they take precedence over
        // KotlinJsonAdapterFactory, which addLast keeps as the fallback for every other type.
        val moshi = Moshi.Builder().add(CurrencyAdapter()).add(BigDecimalAdapter()).add(MonetaryValueAdapter()).addLast(KotlinJsonAdapterFactory()).build()
        val retrofit = RetrofitFactory.provideMainRetrofit(moshi, client, backend.baseUrl)
        val sessions = testSessions(anonymous = false, passwordLoggedIn = true)
        // Puts a session with a login on the shared sessions object that the repository is given
        // below.
        sessions.session = Session(Login("Test", "profile", "1001", "test@example.com", "anonymous"), "anonymous", null)
        // Single-value flows keep the select data and the wish lists constant for the whole test.
        val select = object : SelectInteractor {
            override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
        }
        val wishLists = object : WishListInteractor {
            override val flow = MutableStateFlow(emptyList<WishList>())
        }
        val repository = RecentlyViewedRepository(
            CampaignMapper(CampaignProductMapper(PriceInfoMapper(), SelectProductMapper())),
            CampaignServiceFactory.createService(retrofit), select, sessions, wishLists,
        )

        // first() takes the first emission; the !! fails the test if that emission is null.
        val campaign = repository.campaignFlow.first()!!

        assertEquals(listOf("p007", "p003"), campaign.products.map { it.id })
        assertEquals(backend.shop.product("p007").title, campaign.products.first().title)
    }
}
