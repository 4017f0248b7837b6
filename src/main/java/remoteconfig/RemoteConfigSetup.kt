/*
 * Configures Firebase Remote Config as a chain of Tasks: settings, then defaults, then
 * fetch-and-activate, then a realtime update listener. Each step logs its own success or failure.
 * configureRemoteConfig returns the instance at once, so its values may be read before defaults or
 * fetched data are in place.
 */
package remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import app.remoteconfig.buildRemoteConfig
import logging.Logger

/**
 * A one-hour minimum interval means that a fetch within an hour of the last one is served from the
 * cache.
 */
private val remoteConfigSettings = buildRemoteConfig { minimumFetchIntervalInSeconds = 3600L }

/**
 * The Boolean is true when this call activated newly fetched values and false when the active
 * config was already current.
 */
private fun fetchRemoteConfig(firebaseRemoteConfig: FirebaseRemoteConfig): Task<Boolean> =
    firebaseRemoteConfig
        .fetchAndActivate()
        .addOnSuccessListener { success ->
            if (success) {
                Logger.instance.info("Firebase Remote Config data updated \u26a1\ufe0f")
            } else {
                Logger.instance.info("Firebase Remote Config data is still up to date \u2705")
            }
        }
        .addOnFailureListener { error ->
            Logger.instance.error("Failed to fetch Firebase Remote Config data: ${error.message}")
        }

/**
 * onSuccessTask runs the next step only if the previous one succeeded, so failed settings skip
 * defaults and fetch. continueWith runs whatever the outcome, so the realtime listener is still
 * added after failures. Each call adds another listener.
 */
fun FirebaseRemoteConfig.configureRemoteConfig(): FirebaseRemoteConfig {
    Logger.instance.debug("Configure Firebase Remote Config...")

    // Apply remote config settings
    applyConfigSettings(this)
        .onSuccessTask { setDefaultValues(this) }
        .onSuccessTask { fetchRemoteConfig(this) }
        .continueWith { addRealtimeUpdateListener(this) }

    return this
}

/**
 * The registration handle is dropped, so the listener is never removed here; onUpdate only
 * activates the values and logs the changed keys.
 */
private fun addRealtimeUpdateListener(firebaseRemoteConfig: FirebaseRemoteConfig) {
    firebaseRemoteConfig.addOnConfigUpdateListener(
        object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                Logger.instance.error(
                    "Failed to fetch Firebase Remote Config data in realtime (${error.getCode()})",
                )
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                firebaseRemoteConfig
                    .activate()
                    .addOnSuccessListener { success ->
                        if (success) {
                            Logger.instance.info(
                                "Firebase Remote Config data updated: ${configUpdate.updatedKeys}",
                            )
                        } else {
                            Logger.instance.info(
                                "Firebase Remote Config data is still up to date \u2705",
                            )
                        }
                    }.addOnFailureListener { error ->
                        Logger.instance.error(
                            "Failed to fetch Firebase Remote Config data in realtime: ${error.message}",
                        )
                    }
            }
        },
    )
}

/**
 * Settings go first so the interval applies to the fetch that follows.
 */
private fun applyConfigSettings(firebaseRemoteConfig: FirebaseRemoteConfig): Task<Void> =
    firebaseRemoteConfig
        .setConfigSettingsAsync(remoteConfigSettings)
        .addOnSuccessListener {
            Logger.instance.info("Successfully configured Firebase Remote Config settings")
        }.addOnFailureListener { error ->
            Logger.instance.error(error, "Failed to configure Firebase Remote Config settings")
        }

/**
 * Defaults from BasketSummary.defaultConfig are set before the fetch, so keys missing remotely
 * fall back to them.
 */
private fun setDefaultValues(firebaseRemoteConfig: FirebaseRemoteConfig): Task<Void> =
    firebaseRemoteConfig
        .setDefaultsAsync(BasketSummary.defaultConfig)
        .addOnSuccessListener {
            Logger.instance.info("Successfully set default values for Firebase Remote Config")
        }.addOnFailureListener { error ->
            Logger.instance.error(error, "Failed to set default values for Firebase Remote Config")
        }
