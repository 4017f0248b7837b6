/*
 * Builds a PromotionsRepository from real mappers, a Retrofit over a local Backend and a fixed
 * select state. It checks the day deal and the paged promotions against the backend's shop
 * catalogue. The repository is a property initializer placed after backend, so it sees a started
 * server and its base URL.
 */
package promotions

import app.di.RetrofitFactory
import app.pricing2.PriceInfoMapper
import backend.Backend
import com.evsazo.shop.money.json.BigDecimalAdapter
import com.evsazo.shop.money.json.CurrencyAdapter
import com.evsazo.shop.money.json.MonetaryValueAdapter
import com.evsazo.shop.network.json.LocalDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import evlerix.EvleRix
import evlerix.EvleRixMapper
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import promotions.data.PromotionsData
import promotions.mapper.CategoryMapper
import promotions.mapper.ProductMapper
import promotions.mapper.PromotionsResponseMapper
import select.SelectData
import select.SelectInteractor
import select.SelectMembership

/** The day deal and the promotions overview's pages of promoted categories. */
@RunWith(RobolectricTestRunner::class)
class PromotionsRepositoryTest {
    private val backend = Backend().start()
    /**
     * JUnit creates a new test class instance per test method, so each test gets its own backend
     * and its own repository.
     */
    private val repository = run {
        val moshi = Moshi.Builder().add(CurrencyAdapter()).add(BigDecimalAdapter()).add(MonetaryValueAdapter())
            .add(LocalDateAdapter()).addLast(KotlinJsonAdapterFactory()).build()
        val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl)
        val select = object : SelectInteractor {
            override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
        }
        PromotionsRepository(
            EvleRixMapper(), PromotionsResponseMapper(CategoryMapper(ProductMapper(PriceInfoMapper()))),
            PromotionsApi.create(retrofit), select,
        )
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun dayDealLeadsToACatalogProduct() = runBlocking {
        // The deal passes only if a single catalogue product matches both rules. Its URL must
        // equal the base URL plus "p/" plus the product's id, and its image URL must contain that
        // id; for product "p001" the URL must end in "p/p001".
        val deal = repository.load() as EvleRix
        assertTrue(backend.shop.products.values.any { deal.url == "${backend.baseUrl}p/${it.id}" && deal.imageUrl.contains(it.id) })
    }

    @Test
    fun promotionsComeInPagesOfCategories() = runBlocking {
        // By the assertions, the second and third arguments act as page number and page size. With
        // a page size of 1, each page holds one category, so pages 1 and 2 must differ and
        // totalCount must be at least 2.
        val first = repository.loadPage(null, 1, 1) as PromotionsData
        val second = repository.loadPage(null, 2, 1) as PromotionsData
        assertTrue(first.totalCount >= 2)
        assertEquals(1, first.categories.size)
        assertNotEquals(first.categories.single().id, second.categories.single().id)
        val promoted = first.categories.single().products.map { it.title }
        // There must be at least one promoted product, and every promoted title must match the
        // title of some catalogue product.
        assertTrue(promoted.isNotEmpty() && promoted.all { title -> backend.shop.products.values.any { it.title == title } })
    }
}
