/*
 * Renders the sponsored product ad on the product page as one column: an optional one-line header,
 * the ad card, then an optional DSA label. The view holds no logic of its own. Visibility,
 * impression and click behaviour all come from the IxdaRiaState passed in, whose callbacks are
 * attached to the column's modifier chain.
 */
package app.pdp.ad

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.tooling.clickable
import app.tooling.withDelay
import app.tooling.withDelayedAction
import app.ui.animation.fadeIfTracked
import pdp.PDPDsaLabel
import ixdaria.IxdaRia as ProductDisplayAdCard
import app.theme.AppTheme
import ui.state.IxdaRiaState

@Composable
fun PDPIxdaRia(state: IxdaRiaState) {
    Column(modifier = Modifier
        .fadeIfTracked(state.m2Id)
        .withDelayedAction(0.5f, onVisible = state.onInView)
        .withDelay(onVisible = state.onImpression)
        .clickable(onClick = state.onClick)
        .padding(horizontal = 12.dp, vertical = 16.dp), horizontalAlignment = Alignment.Start) {
        // The header is cut to one line with an ellipsis, and is left out entirely when it is
        // null.
        state.header?.let { header ->
            Text(
                header,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.heading
            )
        }
        ProductDisplayAdCard(
            data = state.ixdaRia,
            onWishListToggle = state.onWishListToggle,
            modifier = Modifier.padding(top = 16.dp)
        )
        // The DSA label is drawn only when the state carries one, which happens only when the ad
        // has sponsored tracking data.
        state.dsaLabel?.let { PDPDsaLabel(it) }
    }
}
