package countryswitcher;

import strings.R;

/**
 * The shop country sheet's texts: the question naming both countries, and the notice naming the
 * chosen one.
 */
public abstract class CountryTexts {
    public static int countriesFormat = R.string.shop_context_change_countries;
    public static int changedFormat = R.string.shop_context_changed;
}
