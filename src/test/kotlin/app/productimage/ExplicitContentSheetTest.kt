/*
 * Runs the app through AppRunner under the "explicit-content" name and feeds it a scripted list of
 * steps: waits, first run, typing and submitting a search, scrolling to result titles, and taps.
 * After the last step it reads the FLAGS preference store directly and checks that the
 * explicit-content flag is on.
 */
package app.productimage

import onboarding.PreferenceFlagStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import preferences.SharedPreferencesStore
import start.AppRunner

/** In the search results, the third adult product's image revealed offers the explicit-content setting in its sheet. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExplicitContentSheetTest {
    @Test
    fun theThirdRevealedImageOffersTheSetting() {
        AppRunner.run("explicit-content") {
            // Explicit content is tapped on three different results, and the sheet's button is
            // tapped only after the third.
            listOf("wait:3000", "firstrun", "tap:Search", "wait:2000", "type:novel", "submit", "wait:3000",
                "scroll:The Cartographer's Secret", "tap:Explicit content", "wait:1000", "scroll:Velvet Nights", "tap:Explicit content", "wait:1000",
                "scroll:The Red Room Letters", "tap:Explicit content", "wait:2000", "tap:Show explicit content").forEach(::step)
            assertTrue(PreferenceFlagStore(SharedPreferencesStore("FLAGS", RuntimeEnvironment.getApplication())).isFlagEnabled(ProductCardState.explicitContentFlagKey))
        }
    }
}
