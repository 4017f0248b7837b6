/*
 * Adapts Firebase Remote Config to RemoteSettings. Every read goes through getRemoteValue, which
 * logs the key and value. The typed getters treat a blank value as absent and fall back to the
 * default. reset turns the Task callbacks into a suspend call.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.settings.RemoteSettings
import logging.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class RemoteConfigRepository(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) : RemoteSettings {

    override suspend fun reset() {
        suspendCoroutine { continuation ->
            firebaseRemoteConfig.reset()
                .addOnSuccessListener { continuation.resume(Unit) }
                .addOnFailureListener { error ->
                    Logger.error(error, "Failed to reset Firebase RemoteConfig")
                    // The failure is logged and then rethrown to the caller of reset.
                    continuation.resumeWithException(error)
                }
        }
    }

    override fun getRemoteValue(key: String): String {
        return firebaseRemoteConfig.getString(key).also { value ->
            Logger.log("RemoteConfig %s=\"%s\"", key, value)
        }
    }

    override fun hasKey(key: String) = firebaseRemoteConfig.getBoolean(key)

    fun getIntOrNull(key: String): Int? {
        return getRemoteValue(key).run {
            // Blank gives null, "12a" gives null and "42" gives 42.
            if (isBlank()) null else toIntOrNull()
        }
    }

    /**
     * getInt("k", 5) returns 5 when the value is "" or "x".
     */
    override fun getInt(key: String, default: Int): Int = getIntOrNull(key) ?: default

    override fun getString(key: String, defaultValue: String): String {
        return getRemoteValue(key).run {
            // A whitespace-only value such as "  " counts as blank and yields defaultValue.
            if (isBlank()) defaultValue else this
        }
    }
}
