/*
 * Turns the platform's default LocaleList into a LocaleInfoList of Token-wrapped AppLocale entries
 * and caches it. The two cache fields are read and written together under one lock, so a caller
 * never gets a list built from a different system list. parseLocale keeps no state.
 */
package app.locale;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

import u2.p_2;
import androidx.compose.ui.text.platform.SynchronizedObject;

public final class SystemLocaleProvider implements LocaleProvider {
    private LocaleList systemList;
    private LocaleInfoList cachedList;
    private final SynchronizedObject lock = p_2.a();

    @Override 
    public LocaleInfoList getLocaleList() {
        // Fetched before the lock is taken, so the lock guards only the cache fields.
        LocaleList currentList = LocaleList.getDefault();
        synchronized (lock) {
            // Rebuild only when the system list instance changed
            if (this.cachedList == null || currentList != this.systemList) {
                int size = currentList.size();
                ArrayList locales = new ArrayList(size);
                for (int index = 0; index < size; index++) {
                    Locale locale = currentList.get(index);
                    // Entries keep the system order. An empty system list gives an empty list,
                    // which is still cached because cachedList becomes non-null.
                    locales.add(new Token(new AppLocale(locale)));
                }
                LocaleInfoList list = new LocaleInfoList(locales);
                this.systemList = currentList;
                this.cachedList = list;
                return list;
            } else {
                return cachedList;
            }
        }
    }

    @Override
    public LocaleInfo parseLocale(String localeTag) {
        // Each call builds a new AppLocale and nothing is cached; a null tag makes forLanguageTag
        // throw NullPointerException.
        Locale locale = Locale.forLanguageTag(localeTag);
        return new AppLocale(locale);
    }
}
