package com.evsazo.shop.features

import logging.CrashlyticsKeyLogger
import preferences.PreferenceStore
import app.settings.RemoteSettings

/**
 * Repository which resolves the feature flag value by checking all possible sources.
 * The first source found in order will be used.
 *
 * Order:
 * 1. Local preferences (used for overrides)
 * 2. Remote settings
 *
 */
class FeatureFlagRepository(
    private val featurePreferences: PreferenceStore,
    private val remoteSettings: RemoteSettings,
    private val crashlyticsKeyLogger: CrashlyticsKeyLogger
) : FeatureFlags {

    /**
     * contains() separates "no override" from a stored false. Without it, a stored false could not
     * hide the remote value, and an absent key would read as false.
     */
    private fun resolveFlag(Feature: Feature, preferences: PreferenceStore, remoteSettings: RemoteSettings): Boolean {
        val featureFlagResult: Boolean = if (preferences.contains(Feature.featureName)) {
            preferences.get(Feature.featureName, false)
        } else {
            // Missing remoteKey resolves to false.
            Feature.remoteKey?.let { remoteSettings.getBoolean(it) } ?: false
        }
        // Logged on every lookup, overridden or not.
        crashlyticsKeyLogger.log("FEATURE_FLAG:${Feature.remoteKey}", featureFlagResult)
        return featureFlagResult
    }

    override fun setEnabled(feature: Feature, enabled: Boolean) {
        featurePreferences.set(feature.featureName, enabled)
    }

    override fun isEnabled(feature: Feature): Boolean = resolveFlag(feature, featurePreferences, remoteSettings)
}
