/*
 * Draws a row of five stars that takes a rating either by dragging across the row or by tapping
 * one star. A local float state holds the shown rating. Drags update it on every move but report
 * it through onRatingChanged only when the drag stops. A tap sets and reports a whole-star value
 * at once. Each star draws the part of itself that the rating covers, and is exposed to
 * accessibility as a radio button inside a selectable group.
 */
package ratingbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import app.tooling.scaledDp
import resources.R

private const val maxAmountStars = 5

@Composable
fun InputRatingBar(
    onRatingChanged: (Float) -> Unit,
    modifier: Modifier = Modifier,
    initialValue: Float = 0f,
    stars: Float = 1f,
    starWidth: Float = 1f
) {
    val description = stringResource(R.string.rating_bar_description)
    // Keyed on initialValue, so a new initial value from the caller replaces any rating the user
    // has set.
    val ratingValue = remember(initialValue) { mutableFloatStateOf(initialValue) }

    Row(
        modifier = modifier
            .heightIn(min = scaledDp(48))
            .aspectRatio(5f)
            .draggable(
                onDragStopped = { ratingValue.notifyRating(onRating = onRatingChanged) },
                onProgressChanged = {
                    ratingValue.setRating(
                        rating = RatingRounding.roundToStep(it * maxAmountStars, starWidth).coerceAtLeast(stars)
                    )
                }
            )
            .semantics {
                contentDescription = description
                selectableGroup()
            }
    ) {
        for (i in 0..<maxAmountStars) {
            // A star counts as selected when the rating falls in (i, i+1], so a rating of 2.5
            // selects only the third star.
            val isSelected = ratingValue.floatValue > i && ratingValue.floatValue <= i + 1
            val starDescription = pluralStringResource(
                R.plurals.rating_star_description,
                i + 1,
                i + 1
            )
            // For a rating of 2.5, the five stars get parts 1, 1, 0.5, 0 and 0.
            val starPart = (ratingValue.floatValue - i).coerceIn(0f, 1f)
            Star(
                modifier = Modifier
                    .selectable(
                        selected = isSelected,
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        role = Role.RadioButton
                    ) {
                        // A tap always gives a whole value from 1 to 5 and reports it at once,
                        // unlike a drag.
                        ratingValue.setRating(i.plus(1).toFloat())
                        ratingValue.notifyRating(onRatingChanged)
                    }
                    .semantics { contentDescription = starDescription }
                    .aspectRatio(1f)
                    .padding(scaledDp(1)),
                fraction = starPart
            )
        }
    }
}

private fun MutableFloatState.notifyRating(onRating: (Float) -> Unit) {
    onRating.invoke(floatValue)
}

private fun MutableFloatState.setRating(rating: Float) {
    floatValue = rating
}
