/*
 * Picks one of two header layouts from the privacy configuration and draws both through one shared
 * transparent top bar. In the full layout the image box and the bar sit inside one coloured Box,
 * so the bar is drawn over the top of the image area. The compact layout applies status bar
 * padding to the bar itself.
 */
package privacy.consent2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import topbar.TopBar

/**
 * Top-level privacy header component.
 *
 * Shows only the top bar when the privacy configuration asks for it,
 * otherwise the top bar on top of a coloured header with a centred image.
 */

@Composable
fun PrivacyHeader(style: SectionHeader) {
    // Read from the composition local, so the nearest provider above this call decides the layout.
    val config = LocalPrivacyConfiguration.current
    if (config.isCompact) {
        TopBarOnlyHeader()
    } else {
        FullConsentHeader(style)
    }
}

@Composable
private fun FullConsentHeader(style: SectionHeader) {
    Box(
        modifier = Modifier
            .background(style.backgroundColor)
            .statusBarsPadding()
            .fillMaxWidth()
    ) {
        // Takes 30 percent of the maximum height the outer Box passes down, so the image area
        // scales with the parent.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.3f)
        ) {
            Image(
                painter = painterResource(style.imageRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        HeaderTopBar(
            navIconContentDescription = "",
        )
    }
}

@Composable
private fun HeaderTopBar(
    modifier: Modifier = Modifier,
    navIconContentDescription: String = "",
) {
    // A transparent background lets the header colour behind show through the bar, and no
    // navigation icon is drawn.
    TopBar(
        modifier = modifier,
        showNavigationIcon = false,
        backgroundColor = Color.Transparent,
    )
}

@Composable
private fun TopBarOnlyHeader() {
    HeaderTopBar(
        modifier = Modifier.statusBarsPadding(),
        navIconContentDescription = "",
    )
}
