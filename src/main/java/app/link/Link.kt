/*
 * Draws a horizontal link label: a small arrow icon followed by text, both in one color that
 * defaults to the theme's link color.
 */
package app.link

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.IconResources
import app.theme.AppTheme

/**
 * The color parameter sets both the icon tint and the text color, so one override recolors the
 * whole link. No click handler is attached here.
 */
@Composable
fun Link(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.link
) {
    // The Row spaces its two items 12 dp apart and centers them vertically.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription leaves the icon without an accessibility label.
        Icon(
            painter = painterResource(IconResources.arrow),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = color
        )
        Text(
            text = text,
            style = AppTheme.typography.body.copy(color = color)
        )
    }
}
