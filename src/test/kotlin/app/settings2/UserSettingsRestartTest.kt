/*
 * Writes several settings through one SettingsRepository, then builds another over the same
 * preference files and checks that each value reads back, both directly and as a flow's first
 * value. A "launches" entry written straight to the USER_SETTINGS file must keep its value next to
 * the repository's own entries.
 */
package app.settings2

import com.evsazo.shop.user.country.Country
import country.CountryProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferencesStore
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UserSettingsRestartTest {
    private val context = RuntimeEnvironment.getApplication()

    // A fresh set of objects over the same preference files, as after a restart of the app.
    private fun start(): UserSettings = SettingsRepository(
        SharedPreferencesStore("USER_SETTINGS", context),
        app.settings.SharedPreferencesStore(context),
        CountryProvider { Locale("nl", "NL") },
    )

    @Test
    fun settingsWrittenBeforeARestartAreReadAfterIt() = runBlocking {
        start().apply {
            // The country provider answers nl_NL, so reading back BE shows the stored choice and
            // not the locale's.
            country = Country.BE
            setExplicitContent(true)
            setSeenWishListTooltip(true)
            setFirstPurchaseMade(true)
        }
        // Written directly to the same file the repository uses, outside the repository.
        SharedPreferencesStore("USER_SETTINGS", context).put("launches", 3)

        val restarted = start()
        assertEquals(Country.BE, restarted.country)
        // countryCode is the lower-case form of the stored country.
        assertEquals("be", restarted.countryCode)
        assertTrue(restarted.isExplicitContentEnabled)
        // first() takes the flow's current value and stops collecting.
        assertTrue(restarted.observeExplicitContent().first())
        assertTrue(restarted.observeSeenWishListTooltip().first())
        assertTrue(restarted.hasMadeFirstPurchase())
        // Reads with a default of 0; the Int declaration selects the value's type.
        val launches: Int = SharedPreferencesStore("USER_SETTINGS", context)["launches", 0]
        assertEquals(3, launches)
    }
}
