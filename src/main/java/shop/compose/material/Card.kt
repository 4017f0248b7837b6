/*
 * Wraps a Material Surface into rounded, themed cards whose color, elevation and corner radius
 * default to AppTheme values. CardMaybeClickable chooses between the plain Card and ClickableCard
 * depending on whether a click handler is given. It passes every other argument through unchanged,
 * so both variants look the same.
 */
package shop.compose.material

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

/**
 * Defaults are read from AppTheme on each call, so they follow the current theme; cornerRadius
 * becomes a RoundedCornerShape with that radius on all four corners.
 */
@Composable
@Suppress(
    names = [
        "DEPRECATION",
    ],
)
fun Card(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.cardBackground,
    elevation: Dp = AppTheme.dimensions.cardElevation,
    cornerRadius: Dp = AppTheme.dimensions.cardCornerRadius,
    content: @Composable () -> Unit,
) = Surface(
    modifier = modifier,
    shape = RoundedCornerShape(cornerRadius),
    color = backgroundColor,
    elevation = elevation,
    content = content,
)

@Composable
// Without a click handler the card is rendered as a plain, non-clickable card.
fun CardMaybeClickable(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.cardBackground,
    elevation: Dp = AppTheme.dimensions.cardElevation,
    cornerRadius: Dp = AppTheme.dimensions.cardCornerRadius,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) = when (onClick) {
    // Matching null first lets Kotlin smart-cast onClick to a non-null function in the else
    // branch, which ClickableCard's parameter type requires.
    null -> Card(
        modifier = modifier,
        backgroundColor = backgroundColor,
        elevation = elevation,
        cornerRadius = cornerRadius,
        content = content,
    )
    else -> ClickableCard(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = backgroundColor,
        elevation = elevation,
        cornerRadius = cornerRadius,
        content = content,
    )
}

/**
 * Uses the Surface overload that takes onClick, which Material marks experimental, hence the
 * opt-in; the surface itself handles the click.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
@Suppress(
    names = [
        "DEPRECATION",
    ],
)
fun ClickableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.cardBackground,
    elevation: Dp = AppTheme.dimensions.cardElevation,
    cornerRadius: Dp = AppTheme.dimensions.cardCornerRadius,
    content: @Composable () -> Unit,
) = Surface(
    onClick = onClick,
    modifier = modifier,
    shape = RoundedCornerShape(cornerRadius),
    color = backgroundColor,
    elevation = elevation,
    content = content,
)
