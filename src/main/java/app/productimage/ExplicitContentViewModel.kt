/*
 * Counts distinct content keys the user visits. When the third key arrives while explicit content
 * is off and the one-time flag is unset, it sets that flag, tracks the limit and emits true on
 * dialogEvents. Other visits and dismissals emit false, and toggling the switch saves the setting
 * and tracks it.
 */
package app.productimage

import androidx.lifecycle.ViewModel
import app.flags2.FlagRepository
import app.settings2.UserSettings
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import productimage.ProductImageViewModel

class ExplicitContentViewModel constructor(
    private val oneTimeFlags: FlagRepository,
    private val userSettings: UserSettings,
    private val explicitContentTracker: ExplicitContentAnalytics
) : ViewModel(), ProductImageViewModel {

    override val explicitContentState: Flow<Boolean> = userSettings.observeExplicitContent()
    /**
     * One extra buffer slot with DROP_OLDEST lets tryEmit succeed without suspending, and a slow
     * collector sees only the newest pending value.
     */
    override val dialogEvents: MutableSharedFlow<Boolean> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val pendingKeys = mutableSetOf<String>()

    private fun hasOneTimeFlag() =
        oneTimeFlags.isFlagEnabled(ProductCardState.explicitContentFlagKey)

    override fun setExplicitContentEnabled(enabled: Boolean) {
        userSettings.setExplicitContent(enabled)
        explicitContentTracker.trackSwitchChanged(enabled)
    }

    override fun onContentKeyVisited(key: String) {
        val isGloballyEnabled = userSettings.isExplicitContentEnabled
        if (isGloballyEnabled || hasOneTimeFlag()) {
            dialogEvents.tryEmit(false)
        } else {
            // The set ignores repeated keys and exists only in memory. Visiting "a", "a", "b"
            // leaves 2 entries and emits false, then "c" makes 3 and emits true.
            pendingKeys += key
            val isDialogShown = pendingKeys.count() >= PRODUCT_COUNT_DIALOG_LIMIT
            if (isDialogShown) {
                oneTimeFlags.setFlag(ProductCardState.explicitContentFlagKey, true)
                explicitContentTracker.trackLimitReached()
            }
            dialogEvents.tryEmit(isDialogShown)
        }
    }

    override fun dismissDialog() {
        dialogEvents.tryEmit(false)
    }

    companion object {
        private const val PRODUCT_COUNT_DIALOG_LIMIT = 3
    }
}
