package app.search.repository

import app.measurement.ObjectRecommendationTriggerType
import app.measurement.ObjectRecommendationsInput
import app.measurement.SearchInput
import app.performance.DefaultPerformanceTracerFactory
import backend.Backend
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 29: the top-10 list is the category's best-rated products, from the TopProductList GraphQL query. */
@RunWith(RobolectricTestRunner::class)
class Top10RepositoryTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun topListHoldsTheCategorysBestRatedProducts() = runBlocking {
        val client = ApolloClient.Builder().serverUrl("${backend.baseUrl}graphql").build()
        val repository = Top10Repository(client, DefaultPerformanceTracerFactory())
        val query = TopProductListQuery(
            SearchInput(first = Optional.present(10)),
            ObjectRecommendationsInput("11", ObjectRecommendationTriggerType.CATEGORY),
            categoryId = "11",
        )

        val data = repository.getTopProductList(query).getOrThrow().data!!
        val products = data.search!!.productListPage.products!!.edges!!.map { it!!.node!!.productListItem }

        assertEquals(listOf("p003", "p002", "p001"), products.map { it.id })
        assertEquals("Sonnel Studio wired headphones", products.first().title)
        assertEquals("Headphones", data.category!!.lordeDorItem.name)
    }
}
