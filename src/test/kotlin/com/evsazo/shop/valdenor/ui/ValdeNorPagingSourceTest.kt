/*
 * Builds the feed repository by hand against a local Backend and drives ValdeNorPagingSource
 * directly, with no UI. The pieces are Moshi with money adapters, Retrofit, the product mapper
 * chain, and a select interactor that reports no membership. The test loads a refresh page and
 * then an append page of 5 each. It checks the title and total that the source writes into the
 * state flows it was given, and that the two pages together are the 10 best-rated products in
 * order.
 */
package com.evsazo.shop.valdenor.ui

import androidx.paging.PagingSource
import app.data.AdRepositoryDelegate
import app.deals3.DealType
import app.di.RetrofitFactory
import app.pricing2.PriceInfoMapper
import app.pricing2.PromotionLabelMapper
import app.pricing2.RatingFactory
import app.pricing2.SelectProductMapper
import app.valdenor.ValdeNorRepository
import app.valdenor.ValdeNorServiceFactory
import backend.Backend
import com.evsazo.shop.money.json.BigDecimalAdapter
import com.evsazo.shop.money.json.CurrencyAdapter
import com.evsazo.shop.money.json.MonetaryValueAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import select.SelectData
import select.SelectInteractor
import select.SelectMembership
import valdenor.mapper.ProductMapper
import valdenor.mapper.ValdeNorCarouselMapper
import valdenor.mapper.ValdeNorMapper

/** A personal deal feed pages in more of the catalog's products as the list scrolls. */
@RunWith(RobolectricTestRunner::class)
class ValdeNorPagingSourceTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun feedPagesInMoreProducts() = runBlocking {
        // The money adapters are added with add and the reflective factory with addLast, so the
        // money adapters win for their types.
        val moshi = Moshi.Builder().add(CurrencyAdapter()).add(BigDecimalAdapter()).add(MonetaryValueAdapter()).addLast(KotlinJsonAdapterFactory()).build()
        val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl)
        val products = ProductMapper(PromotionLabelMapper(), PriceInfoMapper(), RatingFactory(), SelectProductMapper())
        // A single fixed emission with every flag false and a membership that is not active.
        val select = object : SelectInteractor {
            override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
        }
        val repository = ValdeNorRepository(ValdeNorCarouselMapper(products), ValdeNorMapper(products), ValdeNorServiceFactory.create4(retrofit), select)
        // The source writes the feed's title into this flow, so it starts as an empty string.
        // total starts at 0 and receives the catalog size.
        val title = MutableStateFlow<String?>("")
        val total = MutableStateFlow(0)
        // Page size 5, matching the load sizes below.
        val source = ValdeNorPagingSource(title, 5, DealType.TopPicksForYou, total, AdRepositoryDelegate(repository))

        // Refresh with a null key asks for the start of the feed. The cast throws
        // ClassCastException if load returns an Error.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 5, false)) as PagingSource.LoadResult.Page
        // Appends from the first page's nextKey. The !! fails if the first page was already the
        // last.
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 5, false)) as PagingSource.LoadResult.Page

        assertEquals("Top picks for you", title.value)
        assertEquals(backend.shop.products.size, total.value)
        // Sorted by rating, highest first, then cut to 10, which is two pages of 5.
        // sortedByDescending is stable, so equal ratings keep map order.
        val expected = backend.shop.products.values.sortedByDescending { it.rating }.take(10).map { it.title }
        assertEquals(expected, (first.data + second.data).map { it.title })
        // The key counts products loaded so far: 5 from the refresh plus 5 from the append gives
        // 10.
        assertTrue(second.nextKey == 10)
    }
}
