/*
 * Four display states for one progress segment; only the video state carries a duration, used as
 * milliseconds.
 */
package app.callavan

sealed class AssetIndicatorState {
    data object Idle : AssetIndicatorState()
    data object ActiveImage : AssetIndicatorState()
    data class ActiveVideo(val duration: Long) : AssetIndicatorState()
    data object Finished : AssetIndicatorState()
}
