package app.callavan

import app.callavan.AssetIndicatorState.ActiveImage
import app.callavan.AssetIndicatorState.Finished
import app.callavan.AssetIndicatorState.ActiveVideo as Playing
import app.callavan.AssetIndicatorState.Idle as Prepared
import app.look.LookSummaryAssetData

object AssetStateMapper {
    /**
     * Returns one state per asset, in list order. Assets before the active index are Finished and
     * assets after it are Prepared.
     */
    fun mapAssetStates(
        assets: List<LookSummaryAssetData>,
        activeAssetIndex: Int,
        activeAssetDuration: Long,
    ): List<AssetIndicatorState> = assets.mapIndexed { index, asset ->
        when {
            index == activeAssetIndex -> when {
                asset.type == LookSummaryAssetData.AssetType.VIDEO -> {
                    // A video without a positive duration shows Prepared rather than Playing.
                    if (activeAssetDuration > 0)
                        Playing(activeAssetDuration)
                    else
                        Prepared
                }

                else -> ActiveImage
            }
            index > activeAssetIndex -> Prepared
            else -> Finished
        }
    }
}
