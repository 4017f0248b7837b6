package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.a_2
import k80.h_2
import logging.Logger
import zb0.b_2
import zb0.c_2

private val remoteConfigSettings = dc0.a_2.b { e(3600L) }

/**
 * True means new data arrived, and false means stored values were already current. Errors are only
 * logged.
 */
private fun fetchRemoteConfig(firebaseRemoteConfig: a_2): h_2<Boolean> =
    firebaseRemoteConfig
        .k()
        .g { success ->
            if (success) {
                Logger.instance.info("Firebase Remote Config data updated \u26a1\ufe0f")
            } else {
                Logger.instance.info("Firebase Remote Config data is still up to date \u2705")
            }
        }
        .e { error ->
            Logger.instance.error("Failed to fetch Firebase Remote Config data: ${error.message}")
        }

/**
 * The order matters: settings, then defaults from BasketSummary.defaultConfig, then a fetch, then
 * the realtime listener. Returns the receiver, so callers get the same instance.
 */
fun a_2.configureRemoteConfig(): a_2 {
    Logger.instance.debug("Configure Firebase Remote Config...")

    // Apply remote config settings
    applyConfigSettings(this)
        .k { setDefaultValues(this) }
        .k { fetchRemoteConfig(this) }
        .i { addRealtimeUpdateListener(this) }

    return this
}

private fun addRealtimeUpdateListener(firebaseRemoteConfig: a_2) {
    firebaseRemoteConfig.i(
        object : c_2 {
            // Listener errors are only logged; nothing here registers the listener again.
            override fun a(error: FirebaseRemoteConfigException) {
                Logger.instance.error(
                    "Failed to fetch Firebase Remote Config data in realtime (${error.a()})",
                )
            }

            // Each realtime update starts a new fetch, and configUpdate is used only in the log
            // message.
            override fun b(configUpdate: b_2) {
                firebaseRemoteConfig
                    .h()
                    .g { success ->
                        if (success) {
                            Logger.instance.info(
                                "Firebase Remote Config data updated: ${configUpdate.b()}",
                            )
                        } else {
                            Logger.instance.info(
                                "Firebase Remote Config data is still up to date \u2705",
                            )
                        }
                    }.e { error ->
                        Logger.instance.error(
                            "Failed to fetch Firebase Remote Config data in realtime: ${error.message}",
                        )
                    }
            }
        },
    )
}

/**
 * Both outcomes are only logged; the error is passed along so its stack trace is kept.
 */
private fun applyConfigSettings(firebaseRemoteConfig: a_2): h_2<Void> =
    firebaseRemoteConfig
        .B(remoteConfigSettings)
        .g {
            Logger.instance.info("Successfully configured Firebase Remote Config settings")
        }.e { error ->
            Logger.instance.error(error, "Failed to configure Firebase Remote Config settings")
        }

private fun setDefaultValues(firebaseRemoteConfig: a_2): h_2<Void> =
    firebaseRemoteConfig
        .D(BasketSummary.defaultConfig)
        .g {
            Logger.instance.info("Successfully set default values for Firebase Remote Config")
        }.e { error ->
            Logger.instance.error(error, "Failed to set default values for Firebase Remote Config")
        }
