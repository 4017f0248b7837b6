package app.pdp.advertisement

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import advertisement2.AdvertisementCard
import app.tooling.parseColorOrNull
import app.tooling.withDelay
import app.tooling.withDelayedAction
import app.tracking.fadeIfTracked
import ui.state.AdvertisementState

@Composable
internal fun PdpAdvertisement(state: AdvertisementState.Content) {
    // A missing title or description shows as empty text, and a missing or unparseable accent
    // colour falls back to Color.Unspecified.
    AdvertisementCard(
        title = state.advertisement.title.orEmpty(),
        text = state.advertisement.description.orEmpty(),
        modifier = Modifier
            .padding(
                horizontal = 12.dp,
                vertical = 16.dp
            )
            .fadeIfTracked(state.advertisement.trackingKey)
            .withDelayedAction(
                delaySeconds = 0.1f,
                action = state.onInView
            )
            .withDelay(action = state.onImpression),
        categoryLabel = state.advertisement.label,
        data = state.advertisement.icon,
        color = state.advertisement.accentColor
            ?.parseColorOrNull()
            ?: Color.Unspecified,
        withSponsorLabel = state.advertisement.isSponsored,
        onClick = state.onClick,
        onDsaLinkClicked = state.onDsaLinkClicked
    )
}

@Composable
internal fun PdpAdvertisement(state: AdvertisementState.LazyLoading) {
    // Keyed on state, so onLoad runs once per distinct state value and again only when a different
    // state arrives.
    LaunchedEffect(state) { state.onLoad() }
}
