/*
 * Renders the opening step of review writing: the step's image in a tinted round badge beside its
 * description, then a tips item and a start toggle. Two pieces of local state drive overlays
 * composed after the content. Pressing tips reports ReviewTipsClick and opens a tips bottom sheet.
 * A link tapped in that sheet does not open directly: it raises an exit confirmation whose exit
 * action reports OpenUrlClick with that link.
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tips.TipsBottomSheet
import app.reviews.ui.MenuItem2
import app.theme.AppTheme
import app.theme.Palette as Colors
import coil.compose.rememberAsyncImagePainter
import com.evsazo.shop.reviews.write.ui.WriteReviewClick
import review.steps.StartStep
import review.steps.Step
import weldatec.ExitDialog
import weldatec.ExitDialogState

/**
 * onClick receives ReviewTipsClick, NextClick or OpenUrlClick; onInView is only forwarded to
 * ContentStepScreen.
 */
@Composable
internal fun StartStepScreen(step: StartStep, onClick: OnClick, onInView: OnInView) {
    // Plain remember, not saveable, so the open sheet is lost if the composition is recreated, for
    // example on configuration change.
    var isTipsVisible by remember { mutableStateOf(false) }
    // Either Hidden or a Shown carrying its callbacks; the Shown value is all the dialog needs, so
    // setting Hidden is what removes it.
    var isExitDialogVisible by remember { mutableStateOf<ExitDialogState>(ExitDialogState.Hidden) }

    // Shows the exit confirmation; dismissing it hides the dialog again.
    fun showConfirmDialog(onExit: () -> Unit) {
        // Each call replaces any dialog already shown with a new Shown capturing this onExit;
        // isTipsVisible is untouched, so the sheet stays open underneath.
        isExitDialogVisible = ExitDialogState.Shown(
            onDismiss = { isExitDialogVisible = ExitDialogState.Hidden },
            onExit = onExit,
        )
    }

    ContentStepScreen(
        step = step,
        onInView = onInView,
        content = {
            val iconColor = Colors.accentBackground
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // A fixed 112 dp square filled with the accent colour in the theme's round shape,
                // forming the badge behind the image.
                Box(
                    modifier = Modifier
                        .size(imageSize)
                        .background(iconColor, AppTheme.shapes.round)
                ) {
                    // Decorative, so it has no content description. The tint uses Darken with the
                    // accent colour over an accent background, so pixels lighter than the accent
                    // become the accent and only darker parts of the image stay visible.
                    Image(
                        painter = rememberAsyncImagePainter(step.image),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(4.dp)
                            .background(iconColor)
                            .aspectRatio(1f),
                        colorFilter = ColorFilter.tint(iconColor, BlendMode.Darken),
                    )
                }
                // weight(1f) gives the text all width left after the badge; the horizontal padding
                // keeps 16 dp from the badge and from the row end.
                Text(
                    text = step.description,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterVertically),
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.body1readable.copy(color = AppTheme.colors.textDefault),
                )
            }
        },
        menuItems = listOf(
            MenuItem2.Basic(
                text = step.tipsButtonLabel,
                onClick = {
                    onClick(WriteReviewClick.ReviewTipsClick)
                    isTipsVisible = true
                },
            ),
            MenuItem2.Toggle(
                text = step.startButtonLabel,
                onClick = { onClick(WriteReviewClick.NextClick) },
            )
        )
    )

    // The sheet exists only while the flag is true; its dismiss request clears the flag, and a
    // link tap leaves it open.
    if (isTipsVisible) {
        // Link taps route through the exit confirmation rather than reporting OpenUrlClick at
        // once.
        TipsBottomSheet(
            tips = step.tips,
            onDismissRequest = { isTipsVisible = false },
            onLinkClicked = { url -> showConfirmDialog { onClick(WriteReviewClick.OpenUrlClick(url)) } }
        )
    }

    (isExitDialogVisible as? ExitDialogState.Shown)?.let { state -> ExitDialog(state = state) }
}

/**
 * Side length of the square image badge.
 */
private val imageSize = 112.dp
