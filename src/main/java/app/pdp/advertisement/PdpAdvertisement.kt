/*
 * Shows the product page advertisement in one of two forms. Loaded content becomes an
 * AdvertisementCard built from the advertisement's fields and state callbacks. A lazy placeholder
 * draws nothing and only triggers loading. The public extension functions let each state render
 * itself.
 */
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
import app.ui.animation.fadeIfTracked
import ui.state.AdvertisementState

@Composable
internal fun PdpAdvertisement(state: AdvertisementState.Content) {
    // Missing title or subtitle becomes empty text. A background color that is absent or fails to
    // parse falls back to Color.Unspecified.
    AdvertisementCard(
        title = state.advertisement.title.orEmpty(),
        text = state.advertisement.subtitle.orEmpty(),
        modifier = Modifier
            .padding(
                horizontal = 12.dp,
                vertical = 16.dp
            )
            .fadeIfTracked(state.advertisement.m2Id)
            .withDelayedAction(
                delayMillis = 100L,
                onVisible = state.onInView
            )
            .withDelay(onVisible = state.onImpression),
        categoryLabel = state.advertisement.disclaimer,
        data = state.advertisement.image,
        color = state.advertisement.backgroundColor
            ?.parseColorOrNull()
            ?: Color.Unspecified,
        withSponsorLabel = state.advertisement.isDsaLabelEnabled,
        onClick = state.onClick,
        onDsaLinkClicked = state.onDsaLinkClicked
    )
}

/**
 * Composes no UI; only the side effect below runs.
 */
@Composable
internal fun PdpAdvertisement(state: AdvertisementState.LazyLoading) {
    // Keying on state makes onLoad run once when the placeholder enters composition, and again
    // only if a different state instance replaces it.
    LaunchedEffect(state) { state.onLoad() }
}

/** The loaded advertisement card of the product page. */
@Composable
fun AdvertisementState.Content.showPdpAdvertisement() = PdpAdvertisement(this)

/** Asks for the advertisement once this placeholder is composed. */
@Composable
fun AdvertisementState.LazyLoading.showPdpAdvertisementEffect() = PdpAdvertisement(this)
