/*
 * Shows a Lottie unicorn that the user feeds by dragging a paper image onto a region of it, but
 * only while the listener's error-interaction flag is true; otherwise a plain idle animation
 * plays. Drag callbacks report pick-up, feeding and dropping to the listener and switch a
 * remembered clip between the idle and feeding clips. An effect replays the composition whenever
 * that clip changes. Once the feeding clip reaches its end, the paper's position and scale are
 * reset, so drag handlers and layout modifiers share the same remembered state.
 */
package app.feed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import resources.R
import app.theme.AppTheme

@Composable
fun FeedUnicornAnimation(
    listener: UnicornFeedListener = if (LocalInspectionMode.current) {
        SelectSubscription()
    } else {
        viewModel<UnicornFeedViewModel>()
    },
) {

    // Reading the flag inside derivedStateOf recomposes this function when the flag changes,
    // provided the listener backs it with snapshot state.
    val isVisible by remember { derivedStateOf { listener.isErrorInteractionEnabled } }

    if (isVisible) {
        var clipSpec by remember {
            mutableStateOf(
                FeedUnicornSpec.idleClip
            )
        }
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.feed_unicorn)
        )
        val animatable = rememberLottieAnimatable()
        // A change of composition or clip cancels the running effect and starts the new clip from
        // its beginning.
        LaunchedEffect(composition, clipSpec) {
            animatable.animate(composition, clipSpec = clipSpec)
        }
        BoxWithConstraints(
            modifier = Modifier.aspectRatio(1f)
        ) {
            LottieAnimation(
                composition = animatable.composition,
                progress = { animatable.progress },
            )

            // Area in which dropping the paper counts as feeding the unicorn
            val feedAreaStartX = maxWidth * 0.11f
            val feedAreaEndX = maxWidth * 0.29f
            // The box is square, so a 300dp box gives a feed area of x 33dp to 87dp and y about
            // 78dp to 126dp, converted to pixels for comparison with pointer offsets.
            val feedAreaX = with(LocalDensity.current) { feedAreaStartX.toPx()..feedAreaEndX.toPx() }
            val feedAreaStartY = maxHeight * 0.2601f
            val feedAreaEndY = maxHeight * 0.42f
            val feedAreaY = with(LocalDensity.current) { feedAreaStartY.toPx()..feedAreaEndY.toPx() }
            // The paper rests at the left edge, 80% of the way down, e.g. 240dp in a 300dp box.
            val paperStartY = with(LocalDensity.current) { (maxHeight * 0.8f).toPx() }

            // Last pointer position relative to the paper image; it is added to paperOffset to get
            // the touch point in box coordinates for the hit test.
            var touchPosition by remember { mutableStateOf(Offset(0f, 0f)) }
            var paperOffset by remember { mutableStateOf(Offset(0f, paperStartY)) }
            var paperScale by remember { mutableFloatStateOf(1f) }
            // A zero-length tween makes every scale change take effect at once.
            val animatedPaperScale by animateFloatAsState(
                targetValue = paperScale,
                animationSpec = tween(durationMillis = 0),
                label = "Paper Size",
            )

            // Once the feeding clip has played to the end, go back to idle with a fresh paper
            if (clipSpec == FeedUnicornSpec.feedClip && animatable.value == 1f) {
                // Keyed on clipSpec, this runs once when the feed clip completes; switching back
                // to idle also restarts the idle clip through the effect above and leaves this
                // branch.
                LaunchedEffect(clipSpec) {
                    clipSpec = FeedUnicornSpec.idleClip
                    paperOffset = Offset(0f, paperStartY)
                    paperScale = 1f
                }
            }

            Image(
                painter = painterResource(R.drawable.feed_unicorn_paper),
                contentDescription = null,
                modifier = Modifier
                    .offset { IntOffset(paperOffset.x.toInt(), paperOffset.y.toInt()) }
                    .pointerInput(Unit) {
                        detectDragGestures(
                            onDragStart = { if (clipSpec == FeedUnicornSpec.idleClip) listener.onPickedUp() },
                            onDragEnd = onDragEnd@{
                                // Releases during the feeding clip are ignored, so the hidden
                                // paper stays where it was until the reset.
                                if (clipSpec != FeedUnicornSpec.idleClip) return@onDragEnd
                                // The hit test uses the finger's position, not the paper's
                                // top-left corner.
                                if (FeedUnicornSpec.isInFeedArea(paperOffset + touchPosition, feedAreaX, feedAreaY)) {
                                    listener.onFed()
                                    // Scale 0 hides the paper until the feeding clip ends and the
                                    // reset restores it.
                                    paperScale = 0f
                                    clipSpec = FeedUnicornSpec.feedClip
                                } else {
                                    listener.onDropped()
                                    paperScale = 1f
                                    paperOffset = Offset(0f, paperStartY)
                                }
                            },
                            onDrag = { change, dragAmount ->
                                // The paper can only be moved while the unicorn is idle
                                if (clipSpec == FeedUnicornSpec.idleClip) {
                                    paperOffset = FeedUnicornSpec.applyDrag(paperOffset, dragAmount)
                                    touchPosition = change.position
                                    // The paper shrinks slightly while held; consuming the change
                                    // keeps parent gesture handlers from also acting on it.
                                    paperScale = 0.8f
                                    change.consume()
                                }
                            },
                        )
                    }
                    .scale(animatedPaperScale * if (AppTheme.windowSize.isTablet) 1.6f else 1f),
            )
        }
    } else {
        // With interaction disabled, only the shared idle animation is shown and the drag state
        // above is never created.
        Animation(UnicornAnimations.idle)
    }
}
