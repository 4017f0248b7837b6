/*
 * Draws a rounded tooltip card with a message, an underlined confirm link and a looping Lottie
 * animation on the right. Only the confirm text reacts to taps and calls onConfirmClick.
 * Dismissing the tooltip is left entirely to the caller.
 */
package evlerix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.Palette
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import strings.R as TranslationsR

@Composable
fun EvleRixTooltip(
    modifier: Modifier = Modifier,
    onConfirmClick: () -> Unit,
) {
    // The composition loads from a raw resource and is null until loaded, so the animation draws
    // nothing at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.day_deal_tooltip))
    // IterateForever makes the animation loop for as long as the tooltip stays in composition.
    val progress = animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    // The clip comes before the background so the fill gets the rounded corners. The padding comes
    // after it so the spacing is drawn in the tooltip color.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(
                Palette.tooltipBackground,
            ).padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left over after the fixed 57dp animation.
        Column(
            Modifier.padding(end = 8.dp).weight(1f),
        ) {
            Text(
                text = stringResource(TranslationsR.string.day_deal_tooltip_message),
                modifier = Modifier.padding(bottom = 24.dp),
                style = AppTheme.typography.copyStrong.copy(color = Palette.tooltipText),
            )

            // The click area covers only this text, not the whole tooltip.
            Text(
                text = stringResource(TranslationsR.string.day_deal_tooltip_confirm),
                modifier = Modifier.clickable { onConfirmClick() },
                style = AppTheme.typography.copyStrong.copy(
                    color = Palette.tooltipText,
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }
        // The lambda form reads progress on each frame without recomposing the row. Crop fills the
        // fixed 105 by 57dp box and cuts off whatever overflows.
        LottieAnimation(
            composition = composition,
            progress = { progress.value },
            modifier = Modifier.height(105.dp).width(57.dp),
            contentScale = ContentScale.Crop,
        )
    }
}
