/*
 * Renders SearchScreen with a real SearchViewModel wired to a local backend, and checks what the
 * user sees and which SearchActions the screen emits. viewModel() builds the stack with an empty
 * history, no tracking and an experiments stub with no active variant. showScreen hosts the screen
 * and records its events. While waiting, each test idles the main looper in 50 ms steps so that
 * work queued there runs.
 */
package search.ui.compose

import android.Manifest
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import app.analytics.noTracking
import app.di.RetrofitFactory
import app.navigation11.NavigationRepository
import app.navigation11.NavigationServices
import app.repository.RemoteSearchSuggestionsDataSource
import app.repository.SearchSuggestion
import app.repository.SearchSuggestionsServiceFactory
import app.review.data.ReviewStore
import app.search3.SearchSuggestionsAnalytics
import app.settings5.Experiment
import app.settings5.Experiments
import app.settings5.Variant
import app.theme.ThemedContainer
import backend.Backend
import com.evsazo.shop.search.ui.SearchAction
import com.evsazo.shop.search.ui.SearchViewModel
import com.journeyapps.barcodescanner.CaptureActivity
import app.search3.SearchOrigin
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.SearchSuggestionsViewModel

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    /**
     * A new backend for each test instance, stopped in tearDown.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(): SearchViewModel {
        val history = object : ReviewStore {
            override suspend fun save(p0: SearchSuggestion): Any = Unit
            override suspend fun add(p0: SearchSuggestion): Any = Unit
            // The history starts with no past queries.
            override fun get() = flowOf(emptyList<SearchSuggestion>())
            override suspend fun load(): Any = Unit
        }
        val tracker = noTracking
        // The experiments flow never emits, no variant counts as active, and refresh does nothing.
        val experiments = object : Experiments {
            override val experiments = MutableSharedFlow<Set<Experiment>>()
            override suspend fun refresh() = Unit
            override fun isVariantActive(experiment: Experiment, variant: Variant) = false
            override fun toggleExperiment(experimentKey: String, variantName: String) = Unit
        }
        // One Retrofit serves both the suggestion service and the navigation service.
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl)
        return SearchViewModel(
            SearchSuggestionsViewModel(history, RemoteSearchSuggestionsDataSource(SearchSuggestionsServiceFactory.createService(retrofit))),
            history,
            NavigationRepository(NavigationServices.createService(retrofit)),
            SearchSuggestionsAnalytics(tracker),
            experiments,
        )
    }

    @Test
    fun showsTheRootCategoriesThenSuggestionsThatFollowTheTypedText() = runComposeUiTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = viewModel()
        // The screen sits inside a ComposeView on a Robolectric activity, and the test content
        // shows that view through HostedContent.
        val view = ComposeView(activity).apply { setContent { ThemedContainer { SearchScreen(viewModel) } } }
        setContent { view.HostedContent() }
        // Waits up to 5 s, idling the main looper 50 ms per poll, until some node's text contains
        // the given text. waitUntil throws if that never happens.
        fun shows(text: String) = waitUntil(timeoutMillis = 5_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        }

        // "Electronics" must show before any typing.
        shows("Electronics")
        onNodeWithTag("search_bar:input").performTextInput("coffee")
        shows("Brewmaster filter coffee maker")
        // performTextInput inserts at the cursor, so without clearing the field would read
        // "coffeetripod".
        onNodeWithTag("search_bar:input").performTextClearance()
        onNodeWithTag("search_bar:input").performTextInput("tripod")
        shows("Fjord camera tripod")
    }

    /** Shows the search screen on [activity]; the returned list collects the screen's events. */
    private fun ComposeUiTest.showScreen(activity: ComponentActivity, viewModel: SearchViewModel): List<SearchAction> {
        val events = mutableListOf<SearchAction>()
        val view = ComposeView(activity).apply { setContent { ThemedContainer { SearchScreen(viewModel) } } }
        setContent {
            // Collecting inside the test content keeps the collection alive as long as the
            // composition. Events fill the returned list as they arrive.
            LaunchedEffect(Unit) { viewModel.getEvents().collect { events += it } }
            view.HostedContent()
        }
        return events
    }

    @Test
    fun aTypedQueryIsSearchedOnTheKeyboardsSearchKeyAndWhitespaceOnlyIsIgnored() = runComposeUiTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = viewModel()
        val events = showScreen(activity, viewModel)

        onNodeWithTag("search_bar:input").performTextInput("   ")
        onNodeWithTag("search_bar:input").performImeAction()
        // Nothing should appear here, so the test gives a fixed 500 ms of main-looper time and
        // then requires the list to still be empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(emptyList<SearchAction>(), events)

        // The field is cleared first so the query is "coffee" and not the spaces followed by it.
        onNodeWithTag("search_bar:input").performTextClearance()
        onNodeWithTag("search_bar:input").performTextInput("coffee")
        onNodeWithTag("search_bar:input").performImeAction()
        waitUntil(timeoutMillis = 5_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            events.isNotEmpty()
        }
        // Exactly one action: a typed search for "coffee".
        assertEquals(listOf(SearchAction.OpenProductList("coffee", searchType = SearchOrigin.TYPED)), events)
    }

    @Test
    fun aScannedUpcACodeIsSearchedAsABarcodePaddedTo13Digits() = runComposeUiTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Grants the camera permission before the screen is shown.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val viewModel = viewModel()
        val events = showScreen(activity, viewModel)

        // After emitDismiss, the test waits up to 5 s for an activity started for a result, and
        // treats that activity as the scanner.
        viewModel.emitDismiss()
        waitUntil(timeoutMillis = 5_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(activity).nextStartedActivityForResult
        // The code and format are set before CaptureActivity is created from the scan intent. The
        // test then feeds that activity's result back to the search activity.
        CaptureActivity.scannedCode = "012345678905"
        CaptureActivity.scannedFormat = "UPC_A"
        val capture = shadowOf(Robolectric.buildActivity(CaptureActivity::class.java, scan.intent).create().get())
        shadowOf(activity).receiveResult(scan.intent, capture.resultCode, capture.resultIntent)
        waitUntil(timeoutMillis = 5_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            events.isNotEmpty()
        }
        // "012345678905" has 12 digits. One leading 0 gives "0012345678905", 13 digits, searched
        // with BARCODE as its origin.
        assertEquals(listOf(SearchAction.OpenProductList("0012345678905", searchType = SearchOrigin.BARCODE)), events)
    }
}
