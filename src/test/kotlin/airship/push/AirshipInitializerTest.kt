package airship.push

import app.cart.PushOptInRepository
import app.di2.member
import app.inbox.InboxCategory
import com.urbanairship.UAirship
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start-up sets the push service up, and the user's push opt-ins reach its channel as tags. */
@RunWith(RobolectricTestRunner::class)
class AirshipInitializerTest {

    @Test
    fun startUpSetsUpPushAndOptInsReachTheChannelTags() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        assertEquals("SERVICE", UAirship.shared().airshipConfigOptions.notificationChannel)

        val optIns = member<PushOptInRepository>(component, "pushOptIns")
        optIns.setAllowedCountries(setOf(InboxCategory.LISTS))
        // The notification settings' toggle of a category the user is not opted in to.
        optIns.removeCountry(InboxCategory.PROMOTIONS)

        assertEquals(setOf("lists", "promotions"), UAirship.shared().channel.tags)
    }
}
