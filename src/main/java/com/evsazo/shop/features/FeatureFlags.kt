/*
 * Contract for writing and reading a Feature's on/off state; FeatureFlagRepository implements it.
 */
package com.evsazo.shop.features

interface FeatureFlags {
    fun setEnabled(feature: Feature, enabled: Boolean)
    fun isEnabled(feature: Feature): Boolean
}
