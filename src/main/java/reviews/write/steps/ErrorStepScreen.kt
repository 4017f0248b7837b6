/*
 * Draws the error step of the review-writing flow on the shared content-step layout. The layout
 * shows the step's warning, a row with the step image beside its description, and one toggle menu
 * item labelled with the step's next-button label. Pressing the toggle reports UnselectedClick
 * through onClick; the error step has no click of its own.
 */
package reviews.write.steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.reviews.ui.MenuItem2
import app.reviews.ui.toWarning
import app.theme.Palette as Colors
import coil.compose.rememberAsyncImagePainter
import com.evsazo.shop.reviews.write.ui.WriteReviewClick
import review.steps.ErrorStep
import app.theme.AppTheme

/**
 * The visible content is driven entirely by the step. onInView is passed straight through to
 * ContentStepScreen.
 */
@Composable
fun ErrorStepScreen(
    step: ErrorStep,
    onClick: OnClick,
    onInView: OnInView
) {
    val buttonText = step.nextButtonLabel
    // Remembered and keyed on onClick, so the lambda keeps the same instance across recompositions
    // until a different callback is passed.
    val onClickButton = remember(onClick) {
        {
            onClick(WriteReviewClick.UnselectedClick)
        }
    }
    // Rebuilt on every recomposition; it holds exactly one toggle item.
    val menu = listOf<MenuItem2>(
        MenuItem2.Toggle(
            text = buttonText,
            onClick = onClickButton
        )
    )

    ContentStepScreen(
        step = step,
        onInView = onInView,
        warning = step.warning.toWarning(),
        menuItems = menu,
        content = {
            val backgroundColor = Colors.imageBackground

            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
            ) {
                // The fixed-size box paints the theme's image shape in the background colour. The
                // image sits 4dp inside it and is kept square by aspectRatio(1f).
                Box(
                    modifier = Modifier
                        .size(StepImageSize)
                        .background(backgroundColor, AppTheme.shapes.image)
                ) {
                    // Darken blends the image's light pixels into the background colour
                    Image(
                        painter = rememberAsyncImagePainter(step.image),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(4.dp)
                            .background(backgroundColor)
                            .aspectRatio(1f),
                        colorFilter = ColorFilter.tint(backgroundColor, BlendMode.Darken)
                    )
                }
                // weight(1f) gives the description all the row width the fixed-size image leaves,
                // less 16dp of padding on each side. It is centred vertically against the image.
                Text(
                    text = step.description,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterVertically),
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.text)
                )
            }
        }
    )
}

/** The side of the square step image, as on the start step. */
private val StepImageSize = 112.dp
