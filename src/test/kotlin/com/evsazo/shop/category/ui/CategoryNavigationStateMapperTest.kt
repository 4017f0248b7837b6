/*
 * Fetches the navigation for category 1 with ids 1 and 2 through the real repository and backend.
 * It maps the result with CategoryNavigationStateMapper and checks the page title and the order of
 * the section headers.
 */
package com.evsazo.shop.category.ui

import app.di.RetrofitFactory
import app.navigation11.NavigationRepository
import app.navigation11.NavigationServices
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryNavigationStateMapperTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aCategoryPageShowsTheCategoryAndASectionPerSubcategory() {
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl)
        // runBlocking waits for the suspend call; getOrThrow rethrows a failed fetch, so the test
        // fails with that error rather than with a cast error later.
        val navigation = runBlocking { NavigationRepository(NavigationServices.createService(retrofit)).getNavigation(1, intArrayOf(1, 2)) }.getOrThrow()

        // The trailing lambda is a click handler that does nothing; the cast fails if the mapper
        // returns any state other than Content.
        val state = CategoryNavigationStateMapper(backend.baseUrl).map(navigation) {} as CategoryNavigationState.Content

        assertEquals("Electronics", state.title)
        assertEquals(listOf("Headphones", "Phones", "Cameras"), state.items.map { it.headerItem.title })
    }
}
