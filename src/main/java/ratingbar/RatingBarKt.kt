/*
 * Draws a row of five stars filled to match a rating and, in a second variant, places a text label
 * next to them under a single accessibility description. RatingBar splits the rating into one fill
 * fraction per star and hands the stars to a custom layout as a single content lambda. The layout
 * gives every star the same square size: the height it is offered, shrunk so that five fit the
 * offered width, or the default star size when the height is unbounded. RatingBarWithLabel sizes
 * the bar from its StarSize argument and takes its spoken text from RatingDescriptions.
 */
package ratingbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun RatingBar(
    rating: Float,
    modifier: Modifier = Modifier,
) {
    // The default star size in pixels is used only when the layout gets no bounded maximum height.
    val starSize = with(LocalDensity.current) {
        StarDefaults.Size.roundToPx()
    }

    RatingBarLayoutContent(
        items = listOf {
            // Each star gets the part of the rating that falls within its slot. For rating 3.4,
            // stars 0 to 2 get 1, star 3 gets 0.4 and star 4 gets 0, because -0.6 is clamped up to
            // 0.
            repeat(times = 5) { i ->
                Star(
                    fraction = (rating - i).coerceIn(0f, 1f),
                )
            }
        },
        starSize = starSize,
        modifier = modifier,
    )
}

@Composable
fun RatingBarWithLabel(
    rating: Float,
    count: Int?,
    label: String?,
    modifier: Modifier = Modifier,
    style: StarSize = StarSize.Small,
) {
    val context = LocalContext.current

    Row(
        modifier = modifier
            .wrapContentSize()
            .clearAndSetSemantics {
                // The semantics of the stars and the label are replaced by one text built from the
                // rating and count, so they are announced together as one element.
                RatingDescriptions.applySemantics(
                    semantics = this,
                    context = context,
                    rating = rating,
                    count = count,
                )
            },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This height comes from the StarSize parameter; the local style declared just below
        // shadows that name afterwards.
        RatingBar(
            rating = rating,
            modifier = Modifier.height(style.size()),
        )

        val style = AppTheme.typography
            .label

        val color = AppTheme.colors
            .textSecondary

        // A null label shows as empty text, and the single line is clipped rather than ellipsized.
        Text(
            text = label.orEmpty(),
            modifier = Modifier
                .padding(vertical = 1.dp),
            color = color,
            maxLines = 1,
            overflow = TextOverflow.Clip,
            style = style,
        )
    }
}

@Composable
private fun RatingBarLayoutContent(
    items: List<@Composable () -> Unit>,
    starSize: Int,
    modifier: Modifier = Modifier,
) {
    // The policy is rebuilt only when the fallback star size changes.
    val measurePolicy = remember(
        starSize,
    ) {
        object : MultiContentMeasurePolicy {

            override fun MeasureScope.measure(
                measurables: List<List<Measurable>>,
                constraints: Constraints,
            ): MeasureResult {
                val size = resolveStarSize(
                    constraints = constraints,
                    starSize = starSize,
                )

                // The single content lambda appears as one group, so the first group holds all
                // five stars; each one is forced to exactly size by size pixels.
                val placeables = measurables[0].map { measurable ->
                    measurable.measure(
                        constraints = constraints.copy(
                            minWidth = size,
                            maxWidth = size,
                            minHeight = size,
                            maxHeight = size,
                        ),
                    )
                }

                // Every star has the same size, so the last star's height is the row height, and
                // the width is the sum of the widths.
                return layout(
                    width = placeables.sumOf { it.width },
                    height = placeables.last().height,
                ) {
                    // Stars are placed left to right with no gaps, each starting where the
                    // previous one ends.
                    var x = 0
                    placeables.forEach { placeable ->
                        placeable.placeRelative(
                            x = x,
                            y = 0,
                        )

                        x += placeable.width
                    }
                }
            }
        }
    }

    Layout(
        contents = items,
        measurePolicy = measurePolicy,
        modifier = modifier,
    )
}

// Stars take the available height, shrunk so that all five fit into the available width.
private fun resolveStarSize(
    constraints: Constraints,
    starSize: Int,
): Int {
    var resolved = starSize

    // A bounded maximum height overrides the default, so the stars grow or shrink to fill the
    // height they are given.
    if (constraints.maxHeight != Constraints.Infinity) {
        resolved = constraints.maxHeight
    }

    // With a maximum height of 48 and a maximum width of 200, 48 × 5 = 240 exceeds 200, so each
    // star becomes 200 / 5 = 40.
    if (resolved * 5 > constraints.maxWidth) {
        resolved = constraints.maxWidth / 5
    }

    return resolved
}
