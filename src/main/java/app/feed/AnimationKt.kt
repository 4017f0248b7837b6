/*
 * Plays a Lottie animation whose resource is picked by the festive theme in the current
 * configuration. It runs once or loops, depending on the animation's loop flag.
 */
package app.feed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.theme4.localConfiguration as LocalConfiguration
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evsazo.shop.configuration.FestiveTheme

@Composable
fun Animation(animation: StateContent.Animation) {
    val configuration = LocalConfiguration.current
    // This when is an expression, so it must cover every FestiveTheme case, and a new theme needs
    // its own branch before this compiles.
    val url = when (configuration.festiveTheme) {
        FestiveTheme.DEFAULT -> animation.defaultRes
        FestiveTheme.CHRISTMAS -> animation.christmasRes
        FestiveTheme.NEW_YEAR -> animation.newYearRes
        FestiveTheme.PRIDE -> animation.prideRes
        FestiveTheme.SINTERKLAAS -> animation.sinterklaasRes
        FestiveTheme.VALENTINES -> animation.valentinesRes
    }
    // The chosen value is loaded as a raw resource, so it must be a raw resource id; the
    // composition may be null until loading finishes.
    val painter by rememberLottieComposition(LottieCompositionSpec.RawRes(url))

    // With Int.MAX_VALUE iterations a looping animation keeps repeating while shown; otherwise it
    // plays once and stops at the end.
    val animatedScaleValue by animateLottieCompositionAsState(
        painter,
        iterations = if (animation.loop) {
            Int.MAX_VALUE
        } else {
            1
        }
    )
    // At a 1.33 aspect ratio the height follows the width: 400 wide gives about 300 tall.
    LottieAnimation(
        composition = painter,
        progress = { animatedScaleValue },
        modifier = Modifier.aspectRatio(1.33f),
    )
}
