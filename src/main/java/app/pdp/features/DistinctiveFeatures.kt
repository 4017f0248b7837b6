/*
 * Renders each FeatureState from the controller's features list in a start-aligned column with 24
 * dp between items, and then one divider.
 */
package app.pdp.features

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shop.compose.material.Divider
import ui.state.BasketButtonController

@Composable
fun DistinctiveFeatures(state: BasketButtonController) {
    Column(
        Modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        state.features.forEach {
            Feature(it)
        }
        // The divider sits after the loop, so it is drawn even when the features list is empty.
        Divider()
    }
}
