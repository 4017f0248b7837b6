package app.settings

/**
 * Settings the backend hands out (remote config): strings, numbers and switches under a key.
 */
interface RemoteSettings {
    suspend fun reset()
    fun getRemoteValue(key: String): String

    /**
     * The key's boolean value: false when the key is missing.
     */
    fun hasKey(key: String): Boolean
    fun getInt(key: String, default: Int): Int
    fun getString(key: String, defaultValue: String): String

    fun getString(key: String): String = getString(key, "")
    fun getBoolean(key: String): Boolean = hasKey(key)
    suspend fun refresh() = reset()
}
