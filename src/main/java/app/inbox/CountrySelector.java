package app.inbox;

import com.evsazo.shop.user.country.Country;

import java.util.Set;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * Add, remove and check work per inbox category, not per Country; setCountry alone takes a
 * Country.
 */
public interface CountrySelector {
    public abstract SharedFlow getCountries();

    void addCountry(InboxCategory inboxCategory);

    boolean isCountrySelected(InboxCategory inboxCategory);

    void removeCountry(InboxCategory inboxCategory);

    void setAllowedCountries(Set set);

    void setCountry(Country country);
}
