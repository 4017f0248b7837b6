/*
 * Creates the view model over preference stores on the Robolectric application, records four
 * product keys and switches the setting on. A second view model is then built over the same named
 * stores to check that the choice is read back.
 */
package app.productimage

import app.settings2.SettingsRepository
import country.CountryProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import onboarding.PreferenceFlagStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferencesStore
import java.util.Locale

/** Hidden explicit images offer the setting once, after three products; switching it on is kept. */
@RunWith(RobolectricTestRunner::class)
class ExplicitContentSettingsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds new store objects over the same named preferences, which lets a second call
     * act as a restart.
     */
    private fun start() = ExplicitContentSettingsViewModel(
        PreferenceFlagStore(SharedPreferencesStore("FLAGS", context)),
        SettingsRepository(SharedPreferencesStore("USER_SETTINGS", context), app.settings.SharedPreferencesStore(context), CountryProvider { Locale("nl", "NL") }),
    )

    @Test
    fun theDialogIsOfferedOnceAndTheChoiceIsKept() = runBlocking {
        val viewModel = start()
        // Only the third key reaches the threshold; the fourth returns false again.
        assertEquals(listOf(false, false, true, false), listOf("1", "2", "3", "4").map(viewModel::recordKeyAndCheckThreshold))

        viewModel.setExplicitContentEnabled(true)
        val restarted = start()
        assertTrue(restarted.isExplicitContentEnabled)
        assertTrue(restarted.explicitContentState.first())
    }
}
