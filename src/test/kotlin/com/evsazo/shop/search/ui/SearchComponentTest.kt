/*
 * Gets the search tab's view models from the app's own component factory, hosted on a plain
 * ComponentActivity, with the Backend URL given through a system property. Flows are collected on
 * a main-immediate scope, and awaitMain advances the main looper until the expected state appears.
 * Teardown cancels that scope, stops the Backend and clears the property.
 */
package com.evsazo.shop.search.ui

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di2.componentViewModelFactory
import app.repository.SearchSuggestion
import backend.Backend
import com.evsazo.shop.category.ui.CategoryNavigationState
import com.evsazo.shop.category.ui.CategoryNavigationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search tab's view models as the app's component builds them. */
@RunWith(RobolectricTestRunner::class)
class SearchComponentTest {
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * ComponentActivity's default creation extras carry the intent's extras as default arguments,
     * so the category id 1 can reach a view model's SavedStateHandle.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java,
        Intent().putExtra("ARG_CATEGORY_NAVIGATION_ID", 1L)).setup().get()
    private val factory = componentViewModelFactory(activity)

    /**
     * The provider is keyed to the activity's store, so each type yields one instance per
     * activity.
     */
    private inline fun <reified T : ViewModel> viewModel(): T =
        ViewModelProvider.create(activity, factory, activity.defaultViewModelCreationExtras)[T::class]

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    /**
     * Idles the main looper 50 ms at a time for up to 5 s and returns without failing on timeout,
     * leaving the following assertion to report.
     */
    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun theSearchTabSuggestsTheCatalogsProductsForTheTypedText() {
        val search = viewModel<SearchViewModel>()
        var suggestions = emptyList<SearchSuggestion>()
        scope.launch { search.getSuggestionsFlow().collect { suggestions = it } }

        search.setQueryText(TextFieldValue("coffee"))
        awaitMain { suggestions.isNotEmpty() }
        // On failure the message lists every suggestion text that came back.
        assertTrue(suggestions.map { it.text }.toString(), suggestions.any { it.text.contains("Brewmaster filter coffee maker") })
    }

    @Test
    fun aCategoryOfTheTreeOpensWithItsSubcategoriesAndTheirLinks() {
        val categories = viewModel<CategoryNavigationViewModel>()
        awaitMain { categories.state.value is CategoryNavigationState.Content }
        val entries = (categories.state.value as CategoryNavigationState.Content).items.flatMap { it.contentItems }
        assertTrue(entries.isNotEmpty())
        // The cast throws if any entry is not a NavigationEntry.
        assertTrue(entries.all { (it as navigation.NavigationEntry).navigationItem.url.startsWith("http") })
    }
}
