// Stand-in for com.airbnb.lottie.compose (lottie-compose AAR). Lottie's renderer is not rebuilt: a
// composition is read for its size and frames, LottieAnimation takes that size and shows one plain
// shape for the frames; a LottieAnimatable plays a clip's frames at the file's frame rate, the
// animateLottieCompositionAsState progress stays at the start of the clip.
package com.airbnb.lottie.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/** A parsed animation: its width and height ("w", "h" of the file), first and end frame ("ip", "op") and frame rate ("fr"). */
class LottieComposition internal constructor(
    val width: Int,
    val height: Int,
    val startFrame: Float = 0f,
    val endFrame: Float = 0f,
    val frameRate: Float = 30f,
) {
    /** The progress (0 to 1) of [frame], within the composition's frames. */
    fun progressOf(frame: Int): Float =
        if (endFrame <= startFrame) 0f else ((frame - startFrame) / (endFrame - startFrame)).coerceIn(0f, 1f)
}

sealed interface LottieCompositionSpec {
    @JvmInline
    value class RawRes(val resId: Int) : LottieCompositionSpec
}

sealed class LottieClipSpec {
    abstract val minProgress: Float

    data class Frame(val min: Int? = null, val max: Int? = null) : LottieClipSpec() {
        override val minProgress: Float get() = 0f

        internal fun minProgress(composition: LottieComposition): Float = min?.let { composition.progressOf(it) } ?: 0f

        internal fun maxProgress(composition: LottieComposition): Float = max?.let { composition.progressOf(it) } ?: 1f
    }
}

object LottieConstants {
    const val IterateForever = Int.MAX_VALUE
}

interface LottieCompositionResult : State<LottieComposition?>

@Composable
fun rememberLottieComposition(spec: LottieCompositionSpec): LottieCompositionResult {
    val resources = LocalContext.current.resources
    return remember(spec) {
        val file = when (spec) {
            is LottieCompositionSpec.RawRes -> resources.openRawResource(spec.resId).bufferedReader().use { JSONObject(it.readText()) }
        }
        object : LottieCompositionResult {
            override val value: LottieComposition? = LottieComposition(
                file.getInt("w"), file.getInt("h"), file.optDouble("ip", 0.0).toFloat(),
                file.optDouble("op", 0.0).toFloat(), file.optDouble("fr", 30.0).toFloat(),
            )
        }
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

    /**
     * Plays the clip once: progress goes frame by frame from the clip's start to its end at the file's
     * frame rate. With no composition there is nothing to play: progress rests at the clip's start.
     */
    suspend fun animate(composition: LottieComposition?, clipSpec: LottieClipSpec? = null) {
        this.composition = composition
        progress = clipSpec?.minProgress ?: 0f
        if (composition == null) return
        val frame = clipSpec as? LottieClipSpec.Frame
        val start = frame?.minProgress(composition) ?: 0f
        val end = frame?.maxProgress(composition) ?: 1f
        val frames = ((end - start) * (composition.endFrame - composition.startFrame)).toInt().coerceAtLeast(1)
        for (i in 0..frames) {
            progress = start + (end - start) * i / frames
            if (i < frames) kotlinx.coroutines.delay((1000f / composition.frameRate).toLong())
        }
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
    val size = composition?.let { Modifier.size(it.width.dp, it.height.dp).background(Color(0xFFFFE08A), CircleShape) } ?: Modifier
    Box(modifier.then(size))
}
