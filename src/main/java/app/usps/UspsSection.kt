/*
 * Renders USP content as a top-arranged, start-aligned column with one UspItem for each entry of
 * the state's items, in list order, followed by a single divider.
 */
package app.usps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shop.compose.material.Divider as AppDivider
import ui.state.UspsContentState as UspsState
import usp.UspItem

@Composable
fun UspsContent(state: UspsState) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        state.items.forEach { item ->
            UspItem(item)
        }
        // The divider is drawn even when items is empty, with 22 dp of padding above it.
        AppDivider(
            modifier = Modifier.padding(top = 22.dp)
        )
    }
}
