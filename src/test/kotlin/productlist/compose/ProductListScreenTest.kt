/*
 * Renders the real ProductListScreen through the Dagger and Hilt app component, against a local
 * Backend whose URL is published in the "shop.backend.url" system property. showSearchResults
 * builds an activity carrying search arguments and gets the view model from the Hilt view model
 * factory. It composes the screen with that activity as context and view model store owner, then
 * waits until product cards appear. One test checks a card's text; the other collects view model
 * events after a ribbon chip click.
 */
package productlist.compose

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.basket.summary.ShowFilterAction
import com.evsazo.shop.productlist.ui.ProductListEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.ViewModelProvider
import app.di2.DaggerAppComponent
import app.theme.ThemedContainer
import backend.Backend
import com.evsazo.shop.productlist.ui.ProductListArguments
import com.evsazo.shop.productlist.ui.ProductListViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The search results screen draws the backend's products as product cards. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ProductListScreenTest {
    /**
     * The property is set as soon as the backend starts, before any component is built. tearDown
     * clears it so it does not carry over into later tests in the same JVM.
     */
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    private fun ComposeUiTest.showSearchResults(): ProductListViewModel {
        // The intent extras hold the screen's arguments: a search for "headphones" with no
        // single-product redirect. setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java, Intent()
            .putExtra("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS", ProductListArguments.SearchArguments(query = "headphones", context = null))
            .putExtra("ARGS_REDIRECT_SINGLE_PRODUCT", false)).setup().get()
        // Builds the component chain app, then retained, then activity. It casts the activity
        // component to Hilt's ActivityEntryPoint to get the factory that wraps the activity's
        // default view model factory.
        val factory = DaggerAppComponent.builder().setAppModule(ApplicationContextModule(RuntimeEnvironment.getApplication())).build()
            .retainedComponentBuilder().savedStateHandleHolder(SavedStateHandleHolder(activity.defaultViewModelCreationExtras)).build()
            .activityComponentBuilder().activity(activity).build()
            .let { (it as DefaultViewModelFactories.ActivityEntryPoint).getHiltInternalFactoryFactory() }
            .fromActivity(activity.defaultViewModelProviderFactory)
        // The activity's creation extras carry the intent extras as default arguments, so the view
        // model's SavedStateHandle sees the search arguments.
        val viewModel = ViewModelProvider.create(activity, factory, activity.defaultViewModelCreationExtras)[ProductListViewModel::class]

        setContent {
            // LocalViewModelStoreOwner is the activity, so a view model looked up inside the
            // screen comes from the same store as viewModel.
            CompositionLocalProvider(
                LocalContext provides activity,
                LocalConfiguration provides activity.resources.configuration,
                LocalViewModelStoreOwner provides activity,
            ) { ThemedContainer { ProductListScreen(viewModel) } }
        }
        // Each check advances the main looper by 50 ms of simulated time so results posted back
        // from the network get applied. The wait ends once at least one "product_list:item" node
        // exists, and throws after 15 seconds.
        waitUntil(timeoutMillis = 15_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            onAllNodesWithTag("product_list:item").fetchSemanticsNodes().isNotEmpty()
        }
        return viewModel
    }

    @Test
    fun aSearchShowsTheBackendsProductsAsCards() = runComposeUiTest {
        showSearchResults()

        onAllNodes(hasText("Arcway Pulse wireless over-ear headphones")).onFirst().assertExists()
    }

    /** A filter group's chip in the ribbon opens that group's details. */
    @Test
    fun aRibbonChipOpensItsFiltersDetails() = runComposeUiTest {
        val viewModel = showSearchResults()
        val events = mutableListOf<ProductListEvent>()
        // Collection starts on Main.immediate before the click, so the chip's event is not missed.
        // The job is cancelled once the wait ends.
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.events.collect { events += it } }

        onNodeWithText("Brand").performClick()
        waitUntil(timeoutMillis = 5_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            events.isNotEmpty()
        }
        collecting.cancel()

        // single() fails if the click produced anything other than exactly one event, and the cast
        // fails if that event is of another type.
        val detail = (events.single() as ProductListEvent.OpenFilterDetails).filterDetailEvent
        assertEquals("brand", detail.filterId)
        assertEquals(ShowFilterAction.ShowFilterDetails, detail.action)
    }
}
