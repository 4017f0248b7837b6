/*
 * Keeps per-asset indicator states in Compose state and passes them, along with the prepared and
 * finished callbacks, to ProgressIndicators. The states are rebuilt through AssetStateMapper
 * whenever the asset list, active index or active duration changes.
 */
package app.callavan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.look.LookSummaryAssetData

@Composable
fun AssetProgressIndicators(
    assets: List<LookSummaryAssetData>,
    activeAssetIndex: Int,
    activeAssetDuration: Long,
    onActiveAssetIndicatorPrepared: () -> Unit,
    onActiveAssetIndicatorFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var assetIndicatorStates by remember {
        mutableStateOf(
            AssetStateMapper.mapAssetStates(assets, activeAssetIndex, activeAssetDuration),
        )
    }

    // The remembered value covers the first frame. This effect recomputes the states on every key
    // change and also runs once on first composition.
    LaunchedEffect(assets, activeAssetIndex, activeAssetDuration) {
        assetIndicatorStates =
            AssetStateMapper.mapAssetStates(assets, activeAssetIndex, activeAssetDuration)
    }

    ProgressIndicators(
        state = assetIndicatorStates,
        onActiveAssetIndicatorPrepared = onActiveAssetIndicatorPrepared,
        onActiveAssetIndicatorFinished = onActiveAssetIndicatorFinished,
        modifier = modifier,
    )
}
