/*
 * Wraps an Android SharedPreferences instance as a PreferenceStore that stores String, Boolean,
 * Int and Long values, writing either synchronously with commit or in the background with apply.
 * Reads pick the typed getter from the runtime type of a default value in getValue, or from a
 * class object in getTyped. One cold callbackFlow turns change-listener callbacks into changed key
 * names, and observe emits a key's current value, then re-reads it whenever that key changes or
 * the whole file is cleared.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import logging.Logger

class SharedPreferencesStore(private val preferences: SharedPreferences) : PreferenceStore {

    constructor(name: String, context: Context) : this(context.getSharedPreferences(name, Context.MODE_PRIVATE)) {
    }

    /**
     * The listener is registered only while something collects this flow and is unregistered in
     * awaitClose, so each observe collection gets its own registration; a null key, which
     * SharedPreferences reports when all entries are cleared, is sent as the ALL_KEYS_CLEARED
     * marker so that observers of every key re-read.
     */
    private val changeFlow = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
            when (changedKey) {
                null -> {
                    Logger.log("Shared preferences cleared: $sharedPreferences")
                    trySend(ALL_KEYS_CLEARED)
                }
                else -> trySend(changedKey)
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    override fun keys(): Set<String> {
        return preferences.all.keys
    }

    /**
     * Returns commit's result, true once the write is stored; a null value or any other type, such
     * as a Double, throws before anything is written.
     */
    override fun putAndCommit(key: String, value: Any?): Boolean {
        return when (value) {
            is String -> preferences.edit().putString(key, value).commit()
            is Boolean -> preferences.edit().putBoolean(key, value).commit()
            is Int -> preferences.edit().putInt(key, value).commit()
            is Long -> preferences.edit().putLong(key, value).commit()
            else -> throw IllegalArgumentException("Unsupported value class [${value?.javaClass}]")
        }
    }

    /**
     * apply updates memory at once and writes to disk in the background, so there is no result to
     * return.
     */
    override fun putAsync(key: String, value: Any?) {
        when (value) {
            is String -> preferences.edit().putString(key, value).apply()
            is Boolean -> preferences.edit().putBoolean(key, value).apply()
            is Int -> preferences.edit().putInt(key, value).apply()
            is Long -> preferences.edit().putLong(key, value).apply()
            else -> throw IllegalArgumentException("Unsupported value class [${value?.javaClass}]")
        }
    }

    override fun clear() {
        preferences.edit().clear().commit()
    }

    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> observe(observedKey: String, defaultValue: T): Flow<T> = flow {
        // The cast is unchecked because T is erased, so a stored value of another type fails only
        // where the collector uses it.
        emit(getValue(observedKey, defaultValue) as T) // Emit current value immediately
        changeFlow
                .filter { it == observedKey || it == ALL_KEYS_CLEARED}
                .collect { emit(getValue(observedKey, defaultValue) as T) } // Emit updated value on change
    }

    /**
     * Boolean, Int and Long must be passed as primitive classes, for example
     * Int::class.javaPrimitiveType; a boxed class such as java.lang.Integer throws. Missing keys
     * yield "", false, 0 or 0.
     */
    override fun getTyped(theClass: Class<*>, key: String): Any? {
        return when {
            theClass === String::class.java -> preferences.getString(key, "")
            theClass === Boolean::class.javaPrimitiveType -> preferences.getBoolean(key, false)
            theClass === Int::class.javaPrimitiveType -> preferences.getInt(key, 0)
            theClass === Long::class.javaPrimitiveType -> preferences.getLong(key, 0)
            else -> throw IllegalArgumentException("Unsupported value class ")
        }
    }

    /**
     * Returns commit's boolean, unlike remove, which uses apply and returns nothing.
     */
    override fun removeAndCommit(key: String) = preferences.edit().remove(key).commit()

    override fun getValue(key: String, value: Any?): Any? {
        // The default's type picks the getter: getValue("n", 5) calls getInt and returns 5 when
        // "n" is absent, while a null default reads the key as a String with null as the fallback.
        return when (value) {
            is String -> preferences.getString(key, value)
            null, is String -> preferences.getString(key, null)
            is Boolean -> preferences.getBoolean(key, value)
            is Int -> preferences.getInt(key, value)
            is Long -> preferences.getLong(key, value)
            else -> throw IllegalArgumentException("Unsupported value class ")
        }
    }

    override fun remove(key: String) = preferences.edit().remove(key).apply()

    companion object {
        // Sent on the change flow when all preferences were cleared at once
        private const val ALL_KEYS_CLEARED = "ALL_KEYS_CLEARED"
    }
}
