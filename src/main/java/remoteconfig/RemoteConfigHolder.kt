package remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as a_2
import app.remoteconfig.remoteConfig

abstract class RemoteConfigHolder {
    companion object {
        /**
         * Each call runs the whole configure chain again and adds another realtime listener.
         */
        fun getRemoteConfig(): a_2 {
            val existingRemoteConfig = Firebase.remoteConfig
            return existingRemoteConfig.configureRemoteConfig()
        }
    }
}
