/*
 * Draws a round banner button: a 40dp circle centred in a Box that carries a test tag, with its
 * fill chosen by mix from the light and dark button backgrounds. When the caller passes isFestive
 * and the app configuration's festive theme is CHRISTMAS, a tilted Christmas drawable is drawn
 * over the circle; in every other case only the circle shows.
 */
package home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.theme4.localConfiguration as LocalAppConfiguration

import colors.mix

import com.evsazo.shop.configuration.FestiveTheme

import app.theme.AppTheme

import home.R

@Composable
fun HomeBannerButton(
    modifier: Modifier = Modifier,
    isFestive: Boolean = false,
) {
    // Read on each composition even when isFestive is false, so a change to the configured festive
    // theme recomposes this button.
    val theme = LocalAppConfiguration.current.festiveTheme

    Box(
        modifier = modifier
            .testTag("HomeBannerButton"),
    ) {
        Surface(
            modifier = Modifier
                .align(Alignment.Center)
                .size(40.dp),
            shape = CircleShape,
            color = mix(
                day = AppTheme.colors.buttonBackgroundLight,
                night = AppTheme.colors.buttonBackgroundDark,
            ),
            elevation = AppTheme.elevations.rounded,
            content = {},
        )
        if (isFestive && theme == FestiveTheme.CHRISTMAS) {
            // The image comes after the Surface, so it is drawn on top of it. The 24dp bottom
            // padding on a centred element lifts the image 12dp above the circle's centre. The
            // null description keeps the image out of accessibility.
            Image(
                painter = painterResource(R.drawable.ic_cms_rudolph_icon_christmas),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 24.dp)
                    .rotate(-15F),
            )
        }
    }
}
