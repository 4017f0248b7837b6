/*
 * Contract for reading the current locale list and for turning a language tag into a LocaleInfo.
 */
package app.locale;

public interface LocaleProvider {
    LocaleInfoList getLocaleList();

    LocaleInfo parseLocale(String languageTag);
}
