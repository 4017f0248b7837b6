/*
 * Sends login-screen analytics through one tracker, packing Firebase, Adobe and AppsFlyer payloads
 * into single actions. Calling markRegistered makes screen views also emit a sign-up event before
 * the login event. Once set, the flag stays set for this instance, so each later screen view
 * repeats it. Login tracking reports the customer number and a short name for the authentication
 * method.
 */
package app.login

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import app.auth2.AuthenticationMethod
import app.session.Login
import analytics.ConversionEvent
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName

class LoginAnalytics(
    private val analyticsTracker: AnalyticsTracker,
) {
    companion object {
        /**
         * Biometric maps to "fingerprint" and pin code to "pincode"; every other method reports as
         * "password".
         */
        private fun AuthenticationMethod.methodName(): String = when (this) {
            AuthenticationMethod.BIOMETRIC -> "fingerprint"
            AuthenticationMethod.PINCODE -> "pincode"
            else -> "password"
        }

        private fun buildRegistrationEvent(): AnalyticsAction {
            return AnalyticsAction(
                firebase = DefaultFirebaseEvent(
                    name = EventName.SignUpEvent,
                ),
                appsFlyer = ConversionEvent.COMPLETE_REGISTRATION,
            )
        }
    }

    private var isRegistered: Boolean = false

    fun markRegistered() {
        isRegistered = true
    }

    fun trackScreenView() {
        // Checked first so a tracker receives the sign-up event ahead of the login event.
        if (isRegistered) {
            analyticsTracker.track(buildRegistrationEvent())
        }
        analyticsTracker.track(
            AnalyticsAction(
                firebase = DefaultFirebaseEvent(name = EventName.LoginEvent)
            )
        )
    }

    /**
     * For example, a PINCODE login sends method "pincode" to Firebase, the customer number as
     * customerKey to Adobe, and the AppsFlyer LOGIN conversion.
     */
    fun trackLogin(loginData: Login, authMethod: AuthenticationMethod) {
        analyticsTracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = "Login",
                    contextData = mapOf(
                        "eventLogin" to "event2",
                        "customerKey" to loginData.customerNumber,
                    )
                ),
                firebase = DefaultFirebaseEvent(
                    name = EventName.LoginMethodEvent,
                    values = mapOf("method" to authMethod.methodName())
                ),
                appsFlyer = ConversionEvent.LOGIN
            )
        )
    }
}
