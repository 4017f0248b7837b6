/*
 * Holds one provider, made when the class initializes, so every getProvider caller shares one
 * provider and its locale cache.
 */
package app.locale;

public abstract class LocaleProviderHolder {
    private static final LocaleProvider provider = LocaleProviderFactory.createProvider();

    public static final LocaleProvider getProvider() {
        return provider;
    }
}
