package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.Firebase as FirebaseEntryPoint
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as ConfigSettings

/**
 * Ignores the receiver and always returns the default Firebase Remote Config instance.
 */
val FirebaseEntryPoint.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

/**
 * Each call applies init to a fresh builder, so separate calls never share state.
 */
fun buildRemoteConfig(init: ConfigSettings.Builder.() -> Unit): ConfigSettings {
    return ConfigSettings.Builder()
        .apply(init)
        .build()
}
