package app.product.action

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.IconColors
import app.ui.components.IconColorsDefaults
import androidx.compose.runtime.currentComposer
import resources.R

/** The Select logo shown next to a Select product's delivery. */
@Composable
fun SelectBadge(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_select),
        contentDescription = null,
        modifier = modifier.size(16.dp),
    )
}

/** A product's badge (its first tag), a small label on the surface colour above the title. */
@Composable
fun ProductBadge(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier
            .background(AppTheme.colors.surfaceSecondary, RoundedCornerShape(2.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        style = AppTheme.typography.bodySmall,
    )
}

/** Lets the content take at most [max] of the width it is given. */
fun Modifier.widthFraction(max: Float): Modifier = layout { measurable, constraints ->
    val maxWidth = if (constraints.hasBoundedWidth) (constraints.maxWidth * max).toInt() else constraints.maxWidth
    val placeable = measurable.measure(constraints.copy(minWidth = minOf(constraints.minWidth, maxWidth), maxWidth = maxWidth))
    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
}

/** The selection box's colours: the design system's primary checkable colours. */
object MultiSelectToggleDefaults {
    @Composable
    fun iconColors(): IconColors = IconColorsDefaults.INSTANCE.primaryColors(0L, 0L, 0L, 0L, 0L, 0L, currentComposer, 0, 63)
}
