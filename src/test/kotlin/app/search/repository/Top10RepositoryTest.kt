/*
 * Builds a SearchRepository whose search service is Top10Repository, using an Apollo client aimed
 * at the in-process backend's graphql endpoint. Recently viewed products and top-list mapping use
 * real mappers. Each test takes only the first emission of observeSearch for a category id. One
 * test checks order, ranks, price, category name and the absent recently viewed block. The other
 * checks that a category with no products comes back as a failure.
 */
package app.search.repository

import app.analytics2.IdGenerator
import app.performance.DefaultPerformanceTracerFactory
import app.session.Session
import app.session.testSessions
import backend.Backend
import backend.Category
import com.evsazo.shop.productlist.simpleshop.data.ProductListInvalidDataException
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import offer.BestOfferMapper
import offer.ObjectRecommendationMapper
import offer.ProductAttributesMapper
import offer.ProductTypeMapper
import offer.TopListMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The top-10 list is the category's best-rated products, from the TopProductList GraphQL query. */
@RunWith(RobolectricTestRunner::class)
class Top10RepositoryTest {
    /**
     * Started per test instance and stopped in tearDown.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun repository(): SearchRepository {
        // backend.baseUrl ends in "/", so the endpoint becomes its graphql path.
        val client = ApolloClient.Builder().serverUrl("${backend.baseUrl}graphql").build()
        val service = Top10Repository(client, DefaultPerformanceTracerFactory())
        // isAnonymous is forced true, and the held session has no login and the shopping session
        // id "anonymous".
        val sessions = testSessions(anonymous = true)
        sessions.session = Session(null, "anonymous", null)
        // Returns id0, id1, and so on, so generated ids are predictable.
        val ids = object : IdGenerator {
            var next = 0
            override fun generate() = "id${next++}"
        }
        val repository = SearchRepository(
            service,
            RecentlyViewedRepository(service, sessions, ProductAttributesMapper(BestOfferMapper())),
            TopListMapper(BestOfferMapper(), ProductTypeMapper(), ObjectRecommendationMapper(), ids),
        )
        return repository
    }

    @Test
    fun topListHoldsTheCategorysBestRatedProducts() = runBlocking {
        val repository = repository()
        // Category "11"; first() ends collection after one emission, so the flow never has to
        // complete.
        val page = repository.observeSearch("11", null).first().getOrThrow()

        assertEquals(listOf("p003", "p002", "p001"), page.products.map { it.id })
        // Ranks are 1-based and follow list order.
        assertEquals(listOf(1, 2, 3), page.products.map { it.rank })
        // BigDecimal equality includes scale, so a price of 45.50 would not match; !! fails the
        // test when no best offer is present.
        assertEquals(BigDecimal("45.5"), page.products.first().bestOffer!!.price.value)
        assertEquals("Headphones", page.lordeDorItem!!.categoryName)
        assertNull(page.recentlyViewed)
    }

    @Test
    fun aCategoryWithoutProductsIsAFailureNotAnEmptyPage() = runBlocking {
        // The empty category is added to the backend before the repository is built or queried.
        backend.shop.categories[999] = Category(999, "Empty", null)
        val result = repository().observeSearch("999", null).first()

        // The result's text is the failure message, so the actual outcome shows when the check
        // fails.
        assertTrue(result.toString(), result.exceptionOrNull() is ProductListInvalidDataException)
    }
}
