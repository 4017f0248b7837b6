package app.callavan

import app.callavan.AssetIndicatorState.ActiveImage
import app.callavan.AssetIndicatorState.Finished
import app.callavan.AssetIndicatorState.ActiveVideo
import app.callavan.AssetIndicatorState.Idle
import app.look.LookSummaryAssetData

object AssetStateMapper {
    /**
     * Returns one state per asset, in list order. Assets before the active index are Finished and
     * assets after it are Idle.
     */
    fun mapAssetStates(
        assets: List<LookSummaryAssetData>,
        activeAssetIndex: Int,
        activeAssetDuration: Long,
    ): List<AssetIndicatorState> = assets.mapIndexed { index, asset ->
        when {
            index == activeAssetIndex -> when {
                asset.type == LookSummaryAssetData.AssetType.VIDEO -> {
                    // A video without a positive duration shows Idle rather than ActiveVideo.
                    if (activeAssetDuration > 0)
                        ActiveVideo(activeAssetDuration)
                    else
                        Idle
                }

                else -> ActiveImage
            }
            index > activeAssetIndex -> Idle
            else -> Finished
        }
    }
}
