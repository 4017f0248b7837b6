/*
 * KeyValueStore backed by the private "SETTINGS" SharedPreferences file, holding every value as a
 * string.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesStore(private val appContext: Context) : KeyValueStore {
    /**
     * The file is fetched from the context on each access instead of being kept in a field.
     */
    private val preferences: SharedPreferences
        get() = appContext.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)

    override operator fun get(key: String): String? = preferences.getString(key, null)

    override fun put(key: String, value: String?) {
        // commit() writes synchronously and blocks the caller; a null value removes the key.
        preferences.edit().putString(key, value).commit()
    }

    override fun clear() {
        preferences.edit().clear().commit()
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).commit()
    }
}
