package home.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons2.ChevronRightIcons
import app.theme.AppTheme

/**
 * The banner's round forward button: a 24 dp chevron on the [HomeBannerButton] circle. With
 * isFestive, the circle is the festive one.
 */
@Composable
fun HomeBannerChevron(isFestive: Boolean, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        HomeBannerButton(isFestive = isFestive)
        Icon(
            imageVector = ChevronRightIcons.getIcon(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.iconTint,
        )
    }
}
