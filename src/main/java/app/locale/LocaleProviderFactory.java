/*
 * Creates locale providers; each call returns a new SystemLocaleProvider with its own empty cache.
 */
package app.locale;

public abstract class LocaleProviderFactory {
    public static final LocaleProvider createProvider() {
        return new SystemLocaleProvider();
    }
}
