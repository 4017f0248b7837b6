/*
 * Returns the default Firebase Remote Config instance and starts its configuration chain on every
 * call, without waiting for that chain to finish.
 */
package remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.remoteconfig.remoteConfig

abstract class RemoteConfigHolder {
    companion object {
        fun getRemoteConfig(): FirebaseRemoteConfig {
            val existingRemoteConfig = Firebase.remoteConfig
            return existingRemoteConfig.configureRemoteConfig()
        }
    }
}
