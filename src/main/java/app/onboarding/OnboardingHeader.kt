package app.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.onboarding3.OnboardingState
import buttons.BackButton
import buttons.TextButton
import com.evsazo.shop.onboarding.ui.BasicFilter
import resources.R
import topbar.TopBar

/**
 * The full header shown on the onboarding screen, displaying both the background image and the
 * current step counter.
 *
 * @param state The current onboarding state.
 * @param onClickEvent Called when the user clicks on a header button, e.g. back or skip onboarding.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FullHeader(
    state: OnboardingState,
    onClickEvent: (BasicFilter.ConsentEvent) -> Unit
) {
    // This matches the expand/collapse duration so the fade and the height change finish together.
    val showHideAnimationSpec: FiniteAnimationSpec<Float> = tween(
        durationMillis = 100,
        easing = LinearEasing
    )
    val expandCollapseAnimationSpec: FiniteAnimationSpec<IntSize> = tween(
        durationMillis = 100,
        easing = LinearEasing
    )
    // The image crossfade and the step indicator share this spec, so both advance in step on a
    // step change.
    val floStepAnimationSpec: FiniteAnimationSpec<Float> = tween(
        durationMillis = 300,
        easing = LinearEasing
    )

    // This is read once so the background fade and the header collapse follow the same keyboard
    // state.
    val isImeVisible = WindowInsets.isImeVisible

    // The header background fades out while the keyboard is shown.
    val containerOpacity by animateFloatAsState(
        targetValue = if (isImeVisible) 0f else 1f
    )
    // copy replaces the step colour's own alpha, so a translucent step colour becomes fully opaque
    // while the keyboard is hidden.
    val backgroundColor = state.currentStep.backgroundColor.copy(
        alpha = containerOpacity
    )

    OnboardingHeaderThemeOverlay {
        Box(
            modifier = Modifier
                .background(
                    color = backgroundColor
                )
                .statusBarsPadding()
                .fillMaxWidth()
        ) {
            // While the keyboard is shown, the image and indicator collapse, leaving only the top
            // bar.
            AnimatedVisibility(
                visible = !isImeVisible,
                enter = fadeIn(animationSpec = showHideAnimationSpec) + expandVertically(
                    animationSpec = expandCollapseAnimationSpec,
                ),
                exit = fadeOut(animationSpec = showHideAnimationSpec) + shrinkVertically(
                    animationSpec = expandCollapseAnimationSpec,
                ),
            ) {
                // This takes 30% of the largest height the parent allows, e.g. 240dp of 800dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.3f)
                ) {
                    // The crossfade is keyed on the image resource, so consecutive steps with the
                    // same image do not animate.
                    Crossfade(
                        targetState = state.currentStep.image,
                        modifier = Modifier.align(Alignment.Center),
                        animationSpec = floStepAnimationSpec,
                        label = "Image Crossfade",
                    ) { image ->
                        Image(
                            painter = painterResource(id = image),
                            contentDescription = null,
                        )
                    }
                    // The index is zero-based, so it is shifted by one. The total is the number of
                    // listed steps, e.g. the first of three steps shows 1 of 3.
                    OnboardingStepIndicator(
                        state.currentIndex + 1,
                        state.steps.size,
                        floStepAnimationSpec,
                        Modifier
                            .align(Alignment.BottomCenter)
                            .padding(16.dp),
                    )
                }
            }

            // Placed last in the Box, this draws over the image area and stays visible when the
            // image collapses.
            HeaderTopBar(
                state = state,
                onClickEvent = onClickEvent,
                title = ""
            )
        }
    }
}

/**
 * The top bar shown on the onboarding screen, displaying the back and skip buttons.
 *
 * @param state The current onboarding state, used to determine which buttons should be shown.
 * @param onClickEvent Called when the user clicks on a button, e.g. back or skip onboarding.
 * @param modifier The modifier to be applied to the top bar.
 * @param title The title of the top bar.
 */
@Composable
private fun HeaderTopBar(
    state: OnboardingState,
    onClickEvent: (BasicFilter.ConsentEvent) -> Unit,
    modifier: Modifier = Modifier,
    title: String = "",
) {
    // A transparent container lets the animated step background behind it show through.
    TopBar(
        modifier = modifier,
        title = title,
        centerTitle = false,
        containerColor = Color.Transparent,
        navigationIcon = {
            val showBackButton = state.currentStep.showBackButton
            if (showBackButton) {
                // Remembered per callback, the click lambda keeps its identity across
                // recompositions until onClickEvent changes.
                BackButton(
                    onClick = remember(onClickEvent) {
                        {
                            onClickEvent(BasicFilter.ConsentEvent.PreviousStep)
                        }
                    }
                )
            }
        },
        actions = {
            val showSkipButton = state.currentStep.showSkipButton
            if (showSkipButton) {
                TextButton(
                    text = stringResource(R.string.skip_onboarding),
                    onClick = remember(onClickEvent) {
                        {
                            onClickEvent(BasicFilter.ConsentEvent.SkipStep)
                        }
                    },
                    modifier = Modifier.testTag("onboarding:login:skip_onboarding"),
                )
            }
        }
    )
}

/**
 * The header shown on compact screens, displaying only the top bar with the back and skip buttons.
 *
 * @param state The current onboarding state, used to determine which buttons should be shown.
 * @param onClickEvent Called when the user clicks on a header button, e.g. back or skip onboarding.
 */
@Composable
private fun TopBarOnlyHeader(
    state: OnboardingState,
    onClickEvent: (BasicFilter.ConsentEvent) -> Unit,
) {
    // Without the full header's Box, this top bar must apply the status bar inset itself.
    HeaderTopBar(
        state = state,
        onClickEvent = onClickEvent,
        modifier = Modifier.statusBarsPadding(),
    )
}

/**
 * The header shown on the onboarding screen: only the top bar on compact screens, the full header
 * otherwise.
 *
 * @param state The current onboarding state, used to determine which headers should be shown.
 * @param onClick Called when the user clicks on a header button, e.g. back or skip onboarding.
 */
@Composable
fun OnboardingHeader(
    state: OnboardingState,
    onClick: (BasicFilter.ConsentEvent) -> Unit
) {
    val configuration = LocalScreenConfiguration.current
    when {
        // Compact screens, under 550dp tall, get only the top bar instead of a header taking 30%
        // of the height.
        configuration.isCompact -> {
            TopBarOnlyHeader(
                state = state,
                onClickEvent = onClick
            )
        }

        else -> {
            FullHeader(
                state = state,
                onClickEvent = onClick
            )
        }
    }
}
