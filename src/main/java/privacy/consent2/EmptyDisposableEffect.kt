package privacy.consent2

import androidx.compose.runtime.DisposableEffectResult

/**
 * Effect result with nothing to clean up.
 */
class EmptyDisposableEffect : DisposableEffectResult {
    /**
     * Empty body: this result holds no state and has nothing to release.
     */
    override fun dispose() {}
}
