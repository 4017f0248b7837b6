/*
 * Maps the same OutOfStock data twice, once with its alert off and once with it on, and clicks the
 * button of each mapped state. Both callbacks append to one list. The expected list therefore
 * checks that the off state's button calls onAlertEnabled with the off state's action, and that
 * the on state's button calls onAlertDisabled with the on state's action.
 */
package app.pdp.outofstock

import app.alert.Alert
import app.analytics.adobe.AdobeAnalyticsAction
import app.outofstock.OutOfStock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OutOfStockButtonTest {
    private val off = Alert.State("Alert me", "We can tell you when it is back.", "", AdobeAnalyticsAction("alertOn"))
    private val on = Alert.State("Stop the alert", "You will hear from us.", "", AdobeAnalyticsAction("alertOff"))

    @Test
    fun theButtonTogglesTheAlertOfTheProduct() {
        val calls = mutableListOf<String>()
        fun state(enabled: Boolean) = OutOfStockStateMapper().map(
            OutOfStock("Sold out", "Not available", Alert(off, on, enabled), null, "p009"),
            isLoading = false,
            onAlertDisabled = { id, action -> calls += "off $id ${action?.name}" },
            onAlertEnabled = { id, action -> calls += "on $id ${action?.name}" },
        )!!

        val disabled = state(enabled = false)
        assertEquals("Alert me", disabled.buttonState!!.text)
        disabled.buttonState!!.onClick()
        val enabled = state(enabled = true)
        // With the alert on, the description comes from the second text of the on state.
        assertEquals("You will hear from us.", enabled.description)
        enabled.buttonState!!.onClick()

        assertEquals(listOf("on p009 alertOn", "off p009 alertOff"), calls)
    }
}
