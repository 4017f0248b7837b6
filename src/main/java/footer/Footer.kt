/*
 * Shows a centred footer with a looping Lottie animation, a title, a subtitle and an action
 * button. The composition is loaded from the raw resource in the data. Playback is held back by a
 * state flag until the visibility callback on the column sets it, and then the animation repeats
 * forever. Taps on the animation and taps on the button go to two separate callbacks.
 */
package footer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.AppTextButton
import buttonstyle.ButtonStyleMapper
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.compose.tooling.Text as DesignText
import app.tooling.clickable as appClickable
import app.tooling.withDelayedAction as onVisible
import app.footer.FooterData
import com.airbnb.lottie.compose.LottieCompositionSpec

@Composable
fun footer(
    data: FooterData,
    onClick: () -> Unit,
    onAnimationClick: () -> Unit,
) {
    // The composition loads asynchronously, so the delegated value may still be null on early
    // frames.
    val rememberComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            data.animationResId
        )
    )
    // The flag starts false and is only ever set to true, so this code never pauses playback once
    // it has started.
    var isAnimationIsLoad by remember { mutableStateOf(false) }
    // While isPlaying is false, progress stays at its starting value.
    val animationState = animateLottieCompositionAsState(
        composition = rememberComposition,
        isPlaying = isAnimationIsLoad,
        iterations = LottieConstants.IterateForever,
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 32.dp,
                top = 32.dp,
                end = 32.dp,
                bottom = 48.dp
            )
            .onVisible(0.5f) { isAnimationIsLoad = true },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(
            composition = rememberComposition,
            progress = { animationState.value },
            modifier = Modifier
                .padding(bottom = 16.dp)
                .appClickable(onClick = onAnimationClick)
        )
        DesignText(
            state = data.title,
            modifier = Modifier.padding(bottom = 16.dp),
            textAlign = TextAlign.Center
        )
        DesignText(
            state = data.subtitle,
            modifier = Modifier.padding(bottom = 24.dp),
            textAlign = TextAlign.Center
        )
        // The visual style is mapped from the data's button style.
        AppTextButton(
            text = data.action.text,
            onClick = onClick,
            style = ButtonStyleMapper.map(data.action.buttonStyle)
        )
    }
}
