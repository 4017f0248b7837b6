// Stand-in for com.google.firebase.remoteconfig FirebaseRemoteConfig and FirebaseRemoteConfigException
// (firebase-config AAR): there is no config server, so no value is ever fetched: strings read empty
// and booleans false, as for a key the server never set.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.CompletedTask
import com.google.android.gms.tasks.Task

open class FirebaseRemoteConfigException(message: String) : Exception(message)

class FirebaseRemoteConfig private constructor() {
    private val values = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun reset(): Task<Void?> {
        values.clear()
        return CompletedTask.of(null)
    }

    fun getString(key: String): String = values[key] ?: ""

    fun getBoolean(key: String): Boolean = values[key]?.lowercase() in TRUE_VALUES

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic fun getInstance(): FirebaseRemoteConfig = instance
    }
}
