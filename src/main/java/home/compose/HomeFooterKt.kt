/*
 * Renders the home screen's footer: a Lottie animation, a centered title and subtitle, and a text
 * button, with each tap sent to the caller's onClick as a HomeAction2. HomeFooter checks the theme
 * and hands off to the private Footer. Footer keeps an isPlaying flag that starts false and is set
 * to true by the visibility callback on the Column; animateLottieCompositionAsState turns that
 * flag into the progress value that LottieAnimation draws.
 */
package home.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evsazo.shop.home.ui.HomeAction2
import app.deals.HomeFooterComponent
import app.home2.RawResources
import app.theme.AppTheme
import app.ui.animation.fadeIfTracked
import app.tooling.clickableWithoutIndication
import app.tooling.withDelayedAction as onVisible
import app.tooling.themedColor
import resources.IconResources
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import app.ui.components.PainterIcon2
import app.theme.Palette

// The footer is not shown in dark mode.
@Composable
fun HomeFooter(data: HomeFooterComponent, onClick: (HomeAction2) -> Unit) {
    if (!AppTheme.colors.isDark) {
        Footer(data, onClick)
    }
}

@Composable
private fun Footer(data: HomeFooterComponent, onClick: (HomeAction2) -> Unit) {
    // The composition loads from a raw resource and is null until loaded, so the animation area
    // stays empty until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RawResources.footerAnimation))
    // Plain remember, not rememberSaveable, so the flag resets to false when Footer leaves and
    // re-enters composition, and playback waits for visibility again.
    var isPlaying by remember { mutableStateOf(false) }
    // The animation starts looping once half of the footer has been visible.
    val progress by animateLottieCompositionAsState(composition, isPlaying, iterations = Int.MAX_VALUE)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp, top = 32.dp, end = 32.dp, bottom = 48.dp)
            .fadeIfTracked(data.m2Id)
            .onVisible(0.5f) {
                // Nothing sets the flag back to false, so once started the animation keeps looping
                // while Footer stays composed.
                isPlaying = true
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Progress is passed as a lambda, so the animated state is read by LottieAnimation rather
        // than here in Footer.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .padding(bottom = 16.dp)
                .clickableWithoutIndication {
                    // Tapping the animation itself, with no ripple, emits StartGame.
                    onClick(HomeAction2.StartGame)
                },
        )
        Text(
            text = data.title,
            modifier = Modifier.padding(bottom = 16.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title.copy(
                color = themedColor(Palette.primaryText, Palette.primaryTextDark)
            ),
        )
        Text(
            text = data.subtitle,
            modifier = Modifier.padding(bottom = 24.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
        // The button forwards the component's hook id and promo code unchanged.
        AppTextButton(
            text = data.action,
            onClick = { onClick(HomeAction2.PromotionsButton(data.m2HookId, data.promoCode)) },
            style = ButtonStyle2.textButtonStyle(),
            endIcon = PainterIcon2(painterResource(IconResources.actionIcon)),
        )
    }
}
