/*
 * Wraps a java.util.Locale as LocaleInfo and gives its BCP 47 tag through toLanguageTag, so a
 * locale parsed from "nl-NL" reports "nl-NL".
 */
package app.locale;

import java.util.Locale;

public final class AppLocale implements LocaleInfo {
    private final Locale locale;

    public AppLocale(Locale locale) {
        this.locale = locale;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    @Override
    public String getLanguageTag() {
        return this.locale.toLanguageTag();
    }
}
