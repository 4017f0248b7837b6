package app.productimage

import androidx.lifecycle.ViewModel
import app.flags2.FlagRepository
import app.settings2.UserSettings
import kotlinx.coroutines.flow.Flow

/**
 * Variant of ExplicitContentViewModel that does not perform analytics
 * (no explicitContentTracker).
 */
class ExplicitContentSettingsViewModel constructor(
    private val oneTimeFlags: FlagRepository,
    private val userSettings: UserSettings,
) : ViewModel() {
    val explicitContentState: Flow<Boolean> = userSettings.observeExplicitContent()

    /**
     * Repeat visits of one key count once. Counted apart from ExplicitContentViewModel's keys.
     */
    private var pendingKeys = mutableSetOf<String>()

    /**
     * Same flag key as ExplicitContentViewModel, so reaching the limit in either one stops both.
     */
    private fun hasOneTimeFlag() =
        oneTimeFlags.isFlagEnabled(ProductCardState.explicitContentFlagKey)

    /**
     * Read from settings on every access.
     */
    val isExplicitContentEnabled: Boolean
        get() = userSettings.isExplicitContentEnabled

    /**
     * Returns false right away if explicit content is globally enabled or the
     * one-time flag is already set. Otherwise records [key] and returns true
     * (setting the one-time flag) once the number of recorded keys reaches the limit.
     */
    fun recordKeyAndCheckThreshold(key: String): Boolean {
        val isGloballyEnabled = userSettings.isExplicitContentEnabled
        if (isGloballyEnabled || hasOneTimeFlag()) return false

        pendingKeys.add(key)
        val thresholdCrossed = pendingKeys.count() >= PRODUCT_COUNT_DIALOG_LIMIT
        if (thresholdCrossed) {
            // Later calls then return false at the early check, so this returns true at most once.
            oneTimeFlags.setFlag(ProductCardState.explicitContentFlagKey, true)
        }
        return thresholdCrossed
    }

    fun setExplicitContentEnabled(enabled: Boolean) {
        userSettings.setExplicitContent(enabled)
    }

    companion object {
        private const val PRODUCT_COUNT_DIALOG_LIMIT = 3
    }
}
