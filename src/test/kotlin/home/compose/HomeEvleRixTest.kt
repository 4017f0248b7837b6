/*
 * Covers the home page's day deal tile with data from the local backend. Each test fetches the
 * home page through homeRepository and keeps its single day deal component; single() throws if
 * there is none or more than one. The tile is rendered with the application's context and
 * configuration inside the app theme. Taps and long presses are recorded as HomeAction2 values,
 * and the countdown text is compared against the real clock.
 */
package home.compose

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import app.deals.HomeEvleRixComponent
import app.home.homePageRequest
import app.home.homeRepository
import app.theme.ThemedContainer
import backend.Backend
import com.evsazo.shop.home.ui.HomeAction2
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home's day deal tile shows the backend's deal, a tap opens it and a long press previews the day's deals. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeEvleRixTest {
    private val backend = Backend().start()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun dayDealTileShowsTheDealAndOpensIt() {
        // The "DEFAULT" page is fetched with the shared homePageRequest; getOrThrow turns a failed
        // fetch into a test error.
        val dayDeal = runBlocking { homeRepository(backend).fetchPage("DEFAULT", homePageRequest).getOrThrow() }
            .components.filterIsInstance<HomeEvleRixComponent>().single()
        val actions = mutableListOf<HomeAction2>()
        runComposeUiTest {
            setContent {
                // Supplies the application context and its configuration explicitly, since the
                // tile reads both and the Compose test host does not have to match the app.
                CompositionLocalProvider(
                    LocalContext provides context,
                    LocalConfiguration provides context.resources.configuration,
                ) {
                    ThemedContainer {
                        HomeEvleRix(dayDeal, { actions += it }, isVisible = true, initiallyExpanded = false)
                    }
                }
            }
            onNodeWithText(dayDeal.evleRix.title).assertExists().performClick()
        }
        // A single tap gives exactly one action that carries the deal's url, m2HookId and
        // promoCode, in that order.
        assertEquals(listOf(HomeAction2.EvleRix(dayDeal.evleRix.url, dayDeal.m2HookId, dayDeal.promoCode)), actions)
    }

    @Test
    fun longPressPreviewsTheDayDeals() {
        val dayDeal = runBlocking { homeRepository(backend).fetchPage("DEFAULT", homePageRequest).getOrThrow() }
            .components.filterIsInstance<HomeEvleRixComponent>().single()
        // checkNotNull makes the test fail at once if the backend's deal has no preview, instead
        // of failing later on a null.
        val preview = checkNotNull(dayDeal.evleRixPreview)
        val actions = mutableListOf<HomeAction2>()
        runComposeUiTest {
            setContent {
                CompositionLocalProvider(
                    LocalContext provides context,
                    LocalConfiguration provides context.resources.configuration,
                    // The preview's product cards then take a wish-list source that needs no activity.
                    LocalInspectionMode provides true,
                ) {
                    ThemedContainer {
                        HomeEvleRix(dayDeal, { actions += it }, isVisible = true, initiallyExpanded = false)
                    }
                }
            }
            onNodeWithText(dayDeal.evleRix.title).performTouchInput { longClick() }
            onNodeWithText(preview.subtitle).assertExists()
            onNodeWithText(preview.items.first().title).performClick()
        }
        // The long press is recorded first as EvleRixLong; the preview's first product then yields
        // a Product action with that item's id, m2HookId and promoCode.
        assertEquals(listOf(HomeAction2.EvleRixLong, preview.items.first().let { HomeAction2.Product(it.id, it.m2HookId, it.promoCode) }), actions)
    }

    @Test
    fun countdownRunsToTonightsMidnight() {
        val dayDeal = runBlocking { homeRepository(backend).fetchPage("DEFAULT", homePageRequest).getOrThrow() }
            .components.filterIsInstance<HomeEvleRixComponent>().single()
        runComposeUiTest {
            setContent {
                CompositionLocalProvider(LocalContext provides context, LocalConfiguration provides context.resources.configuration) {
                    ThemedContainer { HomeEvleRix(dayDeal, {}, isVisible = true, initiallyExpanded = false) }
                }
            }
            // Collects the text of every non-root node in the unmerged tree, keeps the single one
            // shaped as HH:MM:SS, and splits it into three numbers; single throws if no such text
            // or more than one is shown.
            val shown = onAllNodes(isRoot().not(), useUnmergedTree = true).fetchSemanticsNodes()
                .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
                .single { it.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) }.split(":").map { it.toLong() }
            // Seconds from now to the start of tomorrow in local time; at 22:30:00, for example,
            // left is 5400 and the tile should read 01:30:00.
            val left = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).seconds
            // The shown hours, minutes and seconds are turned into seconds, 01:30:00 giving 3600 +
            // 1800 + 0 = 5400, and must be within a minute of the computed time left.
            assertTrue("$shown", Math.abs(shown[0] * 3600 + shown[1] * 60 + shown[2] - left) < 60)
        }
    }
}
