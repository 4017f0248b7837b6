package preferences

import kotlinx.coroutines.flow.Flow

/**
 * Key-value preferences. The type of the default picks how a value is read; put writes at once
 * (a null value removes the key), putAsync writes in the background.
 */
interface PreferenceStore {
    fun keys(): Set<String>
    fun putAndCommit(key: String, value: Any?): Boolean
    fun putAsync(key: String, value: Any?)
    fun clear()
    fun contains(key: String): Boolean
    fun <T> observe(key: String, defaultValue: T): Flow<T>
    fun getTyped(theClass: Class<*>, key: String): Any?
    fun removeAndCommit(key: String): Boolean
    fun getValue(key: String, value: Any?): Any?
    fun remove(key: String)

    fun put(key: String, value: Any?) {
        if (value == null) removeAndCommit(key) else putAndCommit(key, value)
    }

    operator fun set(key: String, value: Any?) = put(key, value)

    fun putString(key: String, value: String?) = put(key, value)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, default: T): T = getValue(key, default) as T

    fun <T> getOrDefault(key: String, default: T): T = get(key, default)

    fun getString(key: String, default: String?): String? = get(key, default)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(theClass: Class<T>, key: String): T? = getTyped(theClass, key) as T?

    fun <T> flow(key: String, defaultValue: T): Flow<T> = observe(key, defaultValue)
}
