/*
 * One-shot events the settings screen sends to its host: a logout request or a page to open.
 */
package com.evsazo.shop.account.settings.ui

internal sealed class AccountSettingsEvent {
    data object LogOutClicked : AccountSettingsEvent()
    class OpenUrlEvent(val url: String) : AccountSettingsEvent()
    class OpenPrivacyUrlEvent(val url: String) : AccountSettingsEvent()
}
