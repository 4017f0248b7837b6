package app.screens.presenter;

import app.language.Language;

import com.evsazo.shop.user.country.Country;

import kotlinx.coroutines.flow.Flow;

/**
 * Presenter contract for the onboarding screen's country and language state.
 */
public interface ScreenPresenter {
    OnboardingLanguageState getSettings();

    void selectCountry(Country country);

    Flow getStore();

    void reset();

    void bindDetails(Language language);

    void refresh();
}
