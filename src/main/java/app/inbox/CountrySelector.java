/*
 * Interface that exposes a countries value, adds, removes and checks InboxCategory entries,
 * replaces the allowed set and sets a Country.
 */
package app.inbox;

import com.evsazo.shop.user.country.Country;

import java.util.Set;

import pl0.m0_2;

public interface CountrySelector {
    public abstract m0_2 getCountries();

    void addCountry(InboxCategory inboxCategory);

    boolean isCountrySelected(InboxCategory inboxCategory);

    void removeCountry(InboxCategory inboxCategory);

    void setAllowedCountries(Set set);

    void setCountry(Country country);
}
