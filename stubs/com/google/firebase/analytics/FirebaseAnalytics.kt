// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (play-services-measurement-api AAR):
// an event sink that keeps what it is sent and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.CompletedTask
import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseAnalytics private constructor() {
    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    enum class ConsentStatus { GRANTED, DENIED }

    val events: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(mutableListOf())
    val userProperties: MutableMap<String, String?> = java.util.concurrent.ConcurrentHashMap()
    var consent: Map<ConsentType, ConsentStatus> = emptyMap()
        private set
    var collectionEnabled = true
        private set
    private var instanceId = UUID.randomUUID().toString()

    val appInstanceId: Task<String> get() = CompletedTask.of(instanceId)

    /**
     * Any name is kept, while Firebase Analytics drops events named beyond 40 characters or
     * outside letters, digits and underscores.
     */
    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) events.add(name to params)
    }

    /**
     * Stored unchecked; Firebase caps property names at 24 and values at 36 characters.
     */
    fun setUserProperty(name: String, value: String?) {
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) {
        consent = consent + consentSettings
    }

    /** Clears the kept data and starts a new app instance id. */
    fun resetAnalyticsData() {
        events.clear()
        userProperties.clear()
        instanceId = UUID.randomUUID().toString()
    }

    companion object {
        @Volatile private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
