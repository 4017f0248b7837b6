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
import button.AppButton
import buttonstyle.toOrientation
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import designsystem.DesignText
import extensions.appClickable
import extensions.onVisible
import app.footer.FooterData
import ja.m_2

@Composable
fun footer(
    data: FooterData,
    onClick: () -> Unit,
    onAnimationClick: () -> Unit,
) {
    // The composition is null until loading finishes, and LottieAnimation draws nothing meanwhile.
    val rememberComposition by rememberLottieComposition(
        m_2.a_2(
            data.animation
        )
    )
    // Set once the footer is at least half visible and never reset, so playback starts on first
    // view and keeps looping after it scrolls away.
    var isAnimationIsLoad by remember { mutableStateOf(false) }
    // Progress holds still until isAnimationIsLoad turns true, then repeats forever.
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
        // Progress is passed as a lambda so each frame is read at draw time rather than
        // recomposing the footer.
        LottieAnimation(
            composition = rememberComposition,
            progress = { animationState.value },
            modifier = Modifier
                .padding(bottom = 16.dp)
                .appClickable(onClick = onAnimationClick)
        )
        DesignText(
            text = data.title,
            modifier = Modifier.padding(bottom = 16.dp),
            textAlign = TextAlign.Center
        )
        DesignText(
            text = data.description,
            modifier = Modifier.padding(bottom = 24.dp),
            textAlign = TextAlign.Center
        )
        AppButton(
            buttonData = data.button.text,
            onClick = onClick,
            orientation = data.button.type.toOrientation()
        )
    }
}
