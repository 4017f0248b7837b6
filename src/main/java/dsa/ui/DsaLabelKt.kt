/*
 * Renders a themed text label in one of two forms. One overload shows only the title in the theme
 * text color and style. The other makes the whole row clickable and tagged for tests, then places
 * the title beside a 16dp info icon. The icon is tinted with the same color and spaced by the
 * theme's small spacing.
 */
package dsa.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.icons2.InfoCircleIcon
import app.theme.AppTheme

@Composable
fun DsaLabel(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = title,
        color = AppTheme.colors.textColor,
        style = AppTheme.typography.textStyle,
    )
}

/**
 * Selected whenever onClick is supplied. The color parameter applies to both the title and the
 * icon tint.
 */
@Composable
fun DsaLabel(
    title: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textColor,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.clickable(onClick = onClick).testTag("DsaLabel"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
    ) {
        Text(
            text = title,
            color = color,
            style = AppTheme.typography.textStyle,
        )
        // A null contentDescription makes accessibility services skip the icon, so only the title
        // is read.
        Icon(
            modifier = Modifier.size(16.dp),
            imageVector = InfoCircleIcon.getInfoCircleIcon(),
            contentDescription = null,
            tint = color,
        )
    }
}
