/*
 * Interface exposing OnboardingLanguageState and a g_2 store, taking country and language choices,
 * with reset and refresh operations.
 */
package app.screens.presenter;

import app.language.Language;

import com.evsazo.shop.user.country.Country;

import pl0.g_2;

public interface ScreenPresenter {
    OnboardingLanguageState getSettings();

    void selectCountry(Country country);

    g_2 getStore();

    void reset();

    void bindDetails(Language language);

    void refresh();
}
