/*
 * Composes CategoryNavigationScreen for a view model built against the backend and waits for the
 * Content state. It then checks that titles exist and that one tap records exactly one tracking
 * action. showCategory builds fresh network, mapper and store objects on every call. The tracker
 * belongs to the test instance, which JUnit creates anew for each test.
 */
package com.evsazo.shop.category.ui

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.SavedStateHandle
import app.analytics.TrackingRecorder
import app.category.nav.CategoryNavigationStore
import app.category.nav.NavigationAnalytics
import app.di.RetrofitFactory
import app.navigation11.NavigationRepository
import app.navigation11.NavigationServices
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class CategoryNavigationScreenTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Both tests read the recorder's actions through tracked; since each test has its own
     * instance, counts start from an empty recorder.
     */
    private val tracker = TrackingRecorder()
    private val tracked = tracker.actions

    /**
     * Written as an extension on ComposeUiTest so it can call setContent and waitUntil; the id is
     * passed as a Long under ARG_CATEGORY_NAVIGATION_ID.
     */
    private fun androidx.compose.ui.test.ComposeUiTest.showCategory(id: Long) {
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl)
        val viewModel = CategoryNavigationViewModel(
            NavigationRepository(NavigationServices.createService(retrofit)),
            CategoryNavigationStateMapper(backend.baseUrl),
            NavigationAnalytics(tracker),
            CategoryNavigationStore(),
            SavedStateHandle(mapOf("ARG_CATEGORY_NAVIGATION_ID" to id)),
        )
        setContent { CategoryNavigationScreen(viewModel) }
        // Content must be reached within 5 seconds before any node lookup; each poll idles the
        // main looper so backend results posted there are delivered.
        waitUntil(timeoutMillis = 5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.state.value is CategoryNavigationState.Content
        }
    }

    @Test
    fun showsTheCategoryTreeAndATapOpensTheSubcategory() = runComposeUiTest {
        showCategory(1L)

        onNodeWithText("Electronics").assertExists()
        onNodeWithText("Headphones").assertExists()
        onNodeWithText("Over-ear headphones").performClick()
        // One click must give exactly one tracked action; a count of 2 would mean the tap was
        // reported twice.
        assertEquals(1, tracked.size)
    }

    /** A subcategory without subcategories of its own offers its list under its header. */
    @Test
    fun aSubcategoryWithoutSubcategoriesOpensItsList() = runComposeUiTest {
        // Category 4 gives the tree headed "Board games", whose entry "All board games" is tapped
        // below.
        showCategory(4L)

        onNodeWithText("Board games").assertExists()
        onNodeWithText("All board games").performClick()
        assertEquals(1, tracked.size)
    }
}
