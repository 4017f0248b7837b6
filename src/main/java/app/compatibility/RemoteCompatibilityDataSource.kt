/*
 * Decides compatibility locally from remote settings instead of calling a service, comparing two
 * configured build numbers with the app's own build number on each fetch. A forced update is
 * checked before a soft update. Both update states use the same string resources.
 */
package app.compatibility

import app.settings.RemoteSettings
import app.resources.R
import text.FormattedText

internal class RemoteCompatibilityDataSource(
    private val currentBuildNumber: Int,
    private val remoteSettings: RemoteSettings
) : CompatibilityDataSource {

    private companion object {
        const val FORCE_UPDATE_CONFIG_VALUE = "android_config_force_update_buildnr"
        const val SOFT_UPDATE_CONFIG_VALUE = "android_config_soft_update_buildnr"
    }

    /**
     * Both thresholds are read from remoteSettings on every access, so each fetch sees current
     * values, and an unset key yields 0.
     */
    private val forceUpdateBuildNumber: Int
        get() = remoteSettings.getInt(FORCE_UPDATE_CONFIG_VALUE, 0)

    private val softUpdateBuildNumber: Int
        get() = remoteSettings.getInt(SOFT_UPDATE_CONFIG_VALUE, 0)

    override suspend fun fetchCompatibility(): CompatibilityState = when {
        // Example with current build 120: force 125 and soft 130 gives UpdateRequired, force 100
        // and soft 130 gives UpdateRecommended, and a threshold equal to 120 is not greater, so it
        // never triggers.
        forceUpdateBuildNumber > currentBuildNumber -> CompatibilityState.UpdateRequired(
            title = FormattedText.Resource(R.string.compatibility_update_title),
            description = FormattedText.Resource(R.string.compatibility_update_description),
            action = FormattedText.Resource(R.string.compatibility_update_action)
        )
        softUpdateBuildNumber > currentBuildNumber -> CompatibilityState.UpdateRecommended(
            title = FormattedText.Resource(R.string.compatibility_update_title),
            description = FormattedText.Resource(R.string.compatibility_update_description),
            action = FormattedText.Resource(R.string.compatibility_update_action)
        )
        else -> CompatibilityState.Compatible
    }
}
