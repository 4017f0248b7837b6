/*
 * Events the consent screen emits: dismissing it, or opening a link in an external browser.
 */
package privacy.consent2

sealed class PrivacyEvent {
    data object Dismiss : PrivacyEvent()
    data class OpenLinkInExternalBrowser(val link: String) : PrivacyEvent()
}
