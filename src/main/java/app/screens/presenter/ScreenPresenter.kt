/*
 * Exposes the onboarding language state and a flow of navigation events, and takes country and
 * language choices, reset and refresh.
 */
package app.screens.presenter

import app.language.Language
import com.evsazo.shop.onboarding.ui.BasicFilter
import com.evsazo.shop.user.country.Country
import kotlinx.coroutines.flow.Flow

interface ScreenPresenter {
    val settings: OnboardingLanguageState

    fun selectCountry(country: Country)

    val store: Flow<BasicFilter.NavigationEvent>

    fun reset()

    fun bindDetails(language: Language)

    fun refresh()
}
