/*
 * Immutable snapshot pairing the currently selected country and selected language.
 */
package app.screens.presenter

import app.language.Language
import com.evsazo.shop.user.country.Country

data class OnboardingLanguageState(
    val selectedCountry: Country,
    val selectedLanguage: Language,
)
