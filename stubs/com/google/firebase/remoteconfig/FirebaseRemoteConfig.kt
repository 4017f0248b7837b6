// Stand-in for com.google.firebase.remoteconfig FirebaseRemoteConfig and what configures it (firebase-config
// AAR). Firebase's config server can't be had: fetch() reads the entries of a local one, whose address the
// system property `firebase.remoteconfig.url` gives (the backend stand-in's `GET /stand-in/remote-config`
// answers {"entries": {key: value}}); without it a fetch fails and the defaults stay. activate() makes the
// fetched values current. In place of the realtime stream, while update listeners are registered the server is read
// every second, and a change is fetched and announced to them with the keys that changed.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.CompletedTask
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONObject
import java.net.URL
import kotlin.concurrent.thread

open class FirebaseRemoteConfigException(message: String) : Exception(message) {
    enum class Code { UNKNOWN }

    fun getCode(): Code = Code.UNKNOWN
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

interface ConfigUpdate {
    val updatedKeys: Set<String>
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val active = java.util.concurrent.ConcurrentHashMap<String, String>()
    @Volatile private var fetched: Map<String, String>? = null
    private val updateListeners = java.util.concurrent.CopyOnWriteArrayList<ConfigUpdateListener>()
    private var watcher: Thread? = null
    /** The fetch interval is not kept: every fetch reads the server. */
    fun setConfigSettingsAsync(@Suppress("UNUSED_PARAMETER") settings: FirebaseRemoteConfigSettings): Task<Void> = done()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        defaults.clear()
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return done()
    }

    /** A finished Task<Void>, as the library's Java API gives. */
    @Suppress("UNCHECKED_CAST")
    private fun done() = CompletedTask.of<Void?>(null) as Task<Void>

    /** Reads the server's entries on a worker thread; they take effect on [activate]. */
    fun fetch(): Task<Void?> {
        val source = TaskCompletionSource<Void?>()
        val url = System.getProperty(SERVER_PROPERTY)
            ?: return CompletedTask.failed(FirebaseRemoteConfigException("No config server: $SERVER_PROPERTY is not set"))
        thread(name = "remote-config-fetch", isDaemon = true) {
            try {
                fetched = read(url)
                source.setResult(null)
            } catch (e: Exception) {
                source.setException(FirebaseRemoteConfigException("Fetch failed: ${e.message}"))
            }
        }
        return source.task
    }

    /** True when fetched values were waiting and are now current. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return CompletedTask.of(false)
        fetched = null
        active.clear()
        active.putAll(values)
        return CompletedTask.of(true)
    }

    fun fetchAndActivate(): Task<Boolean> = fetch().onSuccessTask { activate() }

    private fun read(url: String): Map<String, String> {
        val entries = JSONObject(URL(url).readText()).optJSONObject("entries") ?: JSONObject()
        return entries.keys().asSequence().associateWith { entries.get(it).toString() }
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        updateListeners += listener
        watchForUpdates()
    }

    @Synchronized
    private fun watchForUpdates() {
        if (watcher?.isAlive == true || System.getProperty(SERVER_PROPERTY) == null) return
        watcher = thread(name = "remote-config-updates", isDaemon = true) {
            while (updateListeners.isNotEmpty()) {
                Thread.sleep(1000)
                val url = System.getProperty(SERVER_PROPERTY) ?: break
                val entries = runCatching { read(url) }.getOrNull() ?: continue
                val changed = (entries.keys + active.keys).filter { entries[it] != active[it] }.toSet()
                if (changed.isEmpty() || entries == fetched) continue
                fetched = entries
                val update = object : ConfigUpdate { override val updatedKeys = changed }
                updateListeners.forEach { it.onUpdate(update) }
            }
        }
    }

    fun reset(): Task<Void?> {
        updateListeners.clear()
        active.clear()
        defaults.clear()
        fetched = null
        return CompletedTask.of(null)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    companion object {
        const val SERVER_PROPERTY = "firebase.remoteconfig.url"
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic fun getInstance(): FirebaseRemoteConfig = instance
    }
}
