package remoteconfig

import com.google.firebase.remoteconfig.a_2

abstract class RemoteConfigHolder {
    companion object {
        /**
         * Each call runs the whole configure chain again and adds another realtime listener.
         */
        fun getRemoteConfig(): a_2 {
            val existingRemoteConfig = dc0.a_2.a(kb0.a_2.a)
            return existingRemoteConfig.configureRemoteConfig()
        }
    }
}
