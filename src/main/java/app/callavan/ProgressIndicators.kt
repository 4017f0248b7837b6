/*
 * Lays out one equal-width progress segment per state in a row with 8 dp gaps. Every segment gets
 * the same two callbacks, so a caller cannot tell which segment fired.
 */
package app.callavan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ProgressIndicators(
    state: List<AssetIndicatorState>,
    onActiveAssetIndicatorPrepared: () -> Unit,
    onActiveAssetIndicatorFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.height(4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Segments are placed by position without keys, so each keeps its animation by index; an
        // empty list draws nothing.
        state.forEach {
            ProgressIndicator(
                state = it,
                onActiveAssetIndicatorPrepared = onActiveAssetIndicatorPrepared,
                onActiveAssetIndicatorFinished = onActiveAssetIndicatorFinished,
                modifier = Modifier.weight(1.0f)
            )
        }
    }
}
