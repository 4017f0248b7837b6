package productdetail

import app.di.RetrofitFactory
import backend.Backend
import client.ClientData
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.money.json.BigDecimalAdapter
import com.evsazo.shop.money.json.CurrencyAdapter
import com.evsazo.shop.money.json.MonetaryValueAdapter
import com.evsazo.shop.network.json.LocalDateAdapter
import com.evsazo.shop.product.detail.data.ProductDetailsResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductDetailRemoteSourceTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun eachProductPageCarriesItsOwnTitle() = runBlocking {
        val moshi = Moshi.Builder().add(CurrencyAdapter()).add(BigDecimalAdapter()).add(MonetaryValueAdapter())
            .add(LocalDateAdapter()).addLast(KotlinJsonAdapterFactory()).build()
        val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl)
        val source = ProductDetailRemoteSource(ProductDetailsServiceFactory.create(retrofit))
        val request = M2PageRequest(ClientData("anonymous", "client"), null, null)

        val first = source.sendPage(ProductProperties("p001"), request) as ProductDetailsResponse
        val second = source.sendPage(ProductProperties("p002"), request) as ProductDetailsResponse

        assertEquals("p001", first.titleBlock.id)
        assertEquals("p002", second.titleBlock.id)
        assertNotEquals(first.titleBlock.title, second.titleBlock.title)
    }
}
