// Stand-in for com.airbnb.lottie.compose (lottie-compose AAR). Lottie's renderer is not rebuilt: a
// composition never loads, so LottieAnimation draws nothing (as Lottie does before loading) and
// progress stays at the start of the clip.
package com.airbnb.lottie.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/** A parsed animation; the stand-in never produces one. */
class LottieComposition private constructor()

sealed interface LottieCompositionSpec {
    @JvmInline
    value class RawRes(val resId: Int) : LottieCompositionSpec
}

sealed class LottieClipSpec {
    abstract val minProgress: Float

    data class Frame(val min: Int? = null, val max: Int? = null) : LottieClipSpec() {
        override val minProgress: Float get() = 0f
    }
}

object LottieConstants {
    const val IterateForever = Int.MAX_VALUE
}

interface LottieCompositionResult : State<LottieComposition?>

@Composable
fun rememberLottieComposition(spec: LottieCompositionSpec): LottieCompositionResult = remember(spec) {
    object : LottieCompositionResult {
        override val value: LottieComposition? get() = null
    }
}

@Composable
fun animateLottieCompositionAsState(
    composition: LottieComposition?,
    isPlaying: Boolean = true,
    iterations: Int = 1,
    clipSpec: LottieClipSpec? = null,
): State<Float> = remember(clipSpec) { mutableFloatStateOf(clipSpec?.minProgress ?: 0f) }

@Stable
class LottieAnimatable internal constructor() : State<Float> {
    var composition: LottieComposition? by mutableStateOf(null)
        private set
    var progress: Float by mutableFloatStateOf(0f)
        private set

    override val value: Float get() = progress

    /** With no composition there is nothing to play: the clip is set and progress rests at its start. */
    suspend fun animate(composition: LottieComposition?, clipSpec: LottieClipSpec? = null) {
        this.composition = composition
        progress = clipSpec?.minProgress ?: 0f
    }
}

@Composable
fun rememberLottieAnimatable(): LottieAnimatable = remember { LottieAnimatable() }

@Composable
fun LottieAnimation(
    composition: LottieComposition?,
    progress: () -> Float,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Box(modifier)
}
