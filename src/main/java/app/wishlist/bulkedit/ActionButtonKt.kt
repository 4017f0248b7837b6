/*
 * Draws the square action tiles used in bulk edit. The two public composables differ only in where
 * the icon comes from, a Painter or an ImageVector. Both hand a 24dp icon to the private
 * ActionButtonLayout. That layout places the icon centred in a 48dp circle above a centred title
 * on a light-gray rounded Surface. A null onClick makes the tile disabled instead of hiding it.
 */
package app.wishlist.bulkedit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The icon has no content description, so accessibility services skip it and read the title text
 * instead.
 */
@Composable
fun ActionButton(
    title: String,
    painter: Painter,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    ActionButtonLayout(
        title = title,
        onClick = onClick,
        modifier = modifier,
        content = {
            Icon(
                painter = painter,
                tint = AppTheme.colors.iconButtonTint,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
            )
        },
    )
}

/**
 * Same as ActionButton except the icon is drawn from an ImageVector rather than a Painter.
 */
@Composable
fun ActionButtonWithIcon(
    title: String,
    imageVector: ImageVector,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    ActionButtonLayout(
        title = title,
        onClick = onClick,
        modifier = modifier,
        content = {
            Icon(
                imageVector = imageVector,
                tint = AppTheme.colors.iconButtonTint,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
            )
        },
    )
}

/**
 * The opt-in is needed because the Material Surface overload that takes onClick and enabled is
 * marked experimental.
 */
@Composable
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
private fun ActionButtonLayout(
    title: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Surface requires a non-null lambda, so a no-op stands in when onClick is null.
    // defaultMinSize keeps the tile at least 80 by 96 dp but still lets the caller's modifier make
    // it larger.
    Surface(
        // Without a click handler the button is shown disabled
        onClick = onClick ?: {},
        enabled = onClick != null,
        shape = RoundedCornerShape(4.dp),
        color = Color.LightGray,
        modifier = modifier
            .defaultMinSize(minWidth = 80.dp, minHeight = 96.dp),
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(vertical = 4.dp),
            ) {
                // The background is applied before size, so the circle fills the full 48dp box,
                // and contentAlignment centres anything that does not align itself.
                Box(
                    modifier = Modifier
                        .background(AppTheme.colors.mainBackground, CircleShape)
                        .size(48.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Content runs with BoxScope as receiver, which is what lets the icon call
                    // align(Alignment.Center).
                    content()
                }
                // Long titles wrap to at most two lines and are then cut with an ellipsis, which
                // keeps tile heights bounded.
                Text(
                    text = title,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    style = AppTheme.textStyles.textBodySmall,
                )
            }
        },
    )
}
