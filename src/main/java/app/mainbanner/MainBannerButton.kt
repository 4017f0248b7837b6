/*
 * Draws a 40dp round button with a right arrow, centred in a caller-sized box, and lays a tilted
 * decoration image over it only when the caller asks for one and the configured festive theme is
 * Christmas.
 */
package app.mainbanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme4.localConfiguration
import com.evsazo.shop.configuration.FestiveTheme
import app.theme.AppTheme
import app.tooling.themedColor

@Composable
fun MainBannerButton(modifier: Modifier = Modifier, showDecoration: Boolean = false) {
    val festiveTheme = localConfiguration.current.festiveTheme
    val isChristmas = festiveTheme == FestiveTheme.CHRISTMAS
    Box(
        modifier = modifier,
    ) {
        // The caller's modifier sizes the outer Box, not this Surface, so the circle stays 40dp
        // whatever the box size.
        Surface(
            color = themedColor(AppTheme.colors.surfacePrimary, AppTheme.colors.surfaceSecondary),
            elevation = AppTheme.elevations.medium,
            shape = CircleShape,
            modifier = Modifier
                .align(Alignment.Center)
                .size(40.dp),
        ) {
            // With a null content description, accessibility services skip the icon.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
            )
        }
        // Festive decoration drawn over the button while the Christmas theme is active
        if (showDecoration && isChristmas) {
            // Declared after the Surface, the image stacks above it; the 24dp bottom padding
            // shifts it upward from centre, and -15f tilts it counterclockwise.
            Image(
                painter = painterResource(R.drawable.christmas_decoration),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 24.dp)
                    .rotate(-15f),
            )
        }
    }
}
