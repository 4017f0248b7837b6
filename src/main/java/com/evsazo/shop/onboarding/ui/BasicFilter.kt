/*
 * Defines a closed set of onboarding event values under BasicFilter, split into two sealed
 * branches: NavigationEvent cases carry what a screen or action needs, and ConsentEvent cases
 * carry consent data, a key or a choice. Because both branches are sealed, a `when` over either
 * can be exhaustive without an else, so a new case must be handled there.
 */
package com.evsazo.shop.onboarding.ui

import com.evsazo.shop.user.country.Country
import app.consent.Consent
import app.consent.ConsentKey
import app.language.Language

sealed class BasicFilter {

    sealed class NavigationEvent : BasicFilter() {

        /**
         * Carries the full list plus the current choice; nothing here checks that selectedLanguage
         * is in languages.
         */
        data class ShowLanguageSelection(
            val languages: List<Language>,
            val selectedLanguage: Language
        ) : NavigationEvent()

        data class ShowCountrySelection(
            val countries: List<Country>,
            val selectedCountry: Country
        ) : NavigationEvent()

        data object ShowNotificationSettings : NavigationEvent()

        data class AskNotificationPermission(val showOptInsSettings: Boolean) : NavigationEvent()

        data object RecreateActivity : NavigationEvent()


        data object CompleteOnboarding : NavigationEvent()

        data class OpenLinkInExternalBrowser(val link: String) : NavigationEvent()

        data object CloseOnboarding : NavigationEvent()
    }

    sealed class ConsentEvent : BasicFilter() {
        data object LanguageSelection : ConsentEvent()
        data object CountrySelection : ConsentEvent()

        data object LanguageContinue : ConsentEvent()

        data class Link(val link: String) : ConsentEvent()

        data object EnableNotifications : ConsentEvent()

        data object NotificationSettings : ConsentEvent()
        data object NotificationSettingsContinue : ConsentEvent()

        data object PreviousStep : ConsentEvent()

        data object SkipStep : ConsentEvent()

        data class SaveConsent(val consentData: Consent) : ConsentEvent()
        /**
         * Unlike SaveConsent and DenyAllConsent, this also records whether it came from the first
         * step.
         */
        data class AcceptAllConsent(val consentData: Consent, val isFirstStep: Boolean) : ConsentEvent()
        data class DenyAllConsent(val consentData: Consent) : ConsentEvent()

        /**
         * Pairs one key and its new consentGiven value with the Consent data.
         */
        data class PreferenceChange(val consentData: Consent, val key: ConsentKey, val consentGiven: Boolean) : ConsentEvent()

        data class OpenAdjustConsentPreferences(val consentData: Consent) : ConsentEvent()
    }
}
