/*
 * Modifier extensions for clicks, conditional changes, sizing and visibility callbacks. The click
 * helpers that take a nullable handler return the receiver unchanged when it is null. The
 * visibility helpers share one private path: onGloballyPositioned measures how much of the element
 * lies in the window and stores the result in state, and a LaunchedEffect passes each change to
 * the callback only while the lifecycle is at least resumed.
 */
package app.tooling

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.delay

/**
 * A null onClick adds no click handling at all, so the element is not clickable rather than
 * clickable with an empty action.
 */
fun Modifier.clickable(
    enabled: Boolean = true,
    label: String? = null,
    role: Role? = null,
    onClick: (() -> Unit)?
): Modifier = onClick?.let {
    this.clickable(
        enabled = enabled,
        onClickLabel = label,
        role = role,
        onClick = it,
    )
} ?: this

/**
 * A long press runs onLongClick; a null onLongClick returns the receiver unchanged.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.longClickable(onLongClick: (() -> Unit)?): Modifier = onLongClick?.let {
    // combinedClickable needs an onClick, so a tap runs an empty lambda and only the long press
    // does anything.
    this.combinedClickable(onLongClick = it, onClick = {})
} ?: this

fun Modifier.clickableWithoutIndication(
    enabled: Boolean = true,
    label: String? = null,
    role: Role? = null,
    onClick: (() -> Unit)?
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // Tooling reports this modifier under the name clickable, with the same properties as a
        // plain clickable.
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = label
        properties["role"] = role
        properties["onClick"] = onClick
    }
) {
    // The null branch returns a bare Modifier, so composed adds nothing for a missing handler.
    if (onClick == null) Modifier else {
        // Remembered so the same source survives recompositions; indication = null then turns off
        // the press ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = label,
            role = role,
            onClick = onClick
        )
    }
}

/**
 * Exposes the current state of the lifecycle as Compose state.
 */
@Composable private fun Lifecycle.collectState(): Lifecycle.State {
    val state = remember { mutableStateOf(currentState) }
    DisposableEffect(this) {
        // Every lifecycle event copies currentState into Compose state, which recomposes readers.
        val observer = LifecycleEventObserver { _, _ -> state.value = currentState }
        addObserver(observer)
        // The observer is removed when the composable leaves or the lifecycle instance changes,
        // since DisposableEffect is keyed on it.
        onDispose { removeObserver(observer) }
    }
    return state.value
}

// True when at least the given fraction of the element is shown in the window.
private fun LayoutCoordinates.isVisibleEnough(minFraction: Float): Boolean {
    // A detached element, or one with zero size, counts as not shown; the size check also keeps
    // the division below from dividing by zero.
    if (!isAttached || size == IntSize.Zero) return false
    val boundsInWindow = boundsInWindow()
    if (boundsInWindow == Rect.Zero) return false
    val visibleArea = boundsInWindow.area
    val totalArea = size.area
    // Bounds in the window are clipped, so a 100x200 px element showing 100x100 px gives 10000 /
    // 20000 = 0.5, which passes a 0.5 threshold.
    return visibleArea / totalArea >= minFraction
}

fun Modifier.minLines(lineHeight: TextUnit, minLines: Int): Modifier = composed {
    val density = LocalDensity.current
    // For example, 20.sp and 3 lines give 60.sp, converted to dp through the current density.
    with(density) { this@composed.sizeIn(minHeight = (lineHeight * minLines).toDp()) }
}

/**
 * With the defaults, the element must stay at least half visible for a whole second before
 * onVisible runs.
 */
fun Modifier.withDelay(
    minFraction: Float = 0.5f,
    delayMillis: Long = 1000L,
    onVisible: (() -> Unit)?
): Modifier = withDelayedAction(minFraction, delayMillis, onVisible)

fun Modifier.withDelayedAction(
    minFraction: Float = 0f,
    delayMillis: Long = 0L,
    onVisible: (() -> Unit)?
): Modifier = onVisible?.let { callback ->
    onVisibilityChanged(minFraction) { isVisible ->
        isVisible?.takeIf { it }?.let {
            // If visibility changes during the delay, the LaunchedEffect restarts, which cancels
            // this wait, so the callback is skipped.
            delay(delayMillis)
            callback()
        }
    }
} ?: this

/**
 * Trigger the given action when the view goes out of view.
 */
fun Modifier.onInvisible(
    minFraction: Float,
    action: (() -> Unit)?
): Modifier = action?.let { callback ->
    onVisibilityChanged(minFraction) { isVisible ->
        isVisible?.takeIf { !it }?.let { callback() }
    }
} ?: this

/**
 * Set a listener to be notified when the visibility of an element changes.
 */
private fun Modifier.onVisibilityChanged(
    minFraction: Float,
    onVisibilityChanged: suspend (Boolean?) -> Unit
): Modifier = composed {
    // The collected state recomposes this modifier on every lifecycle change, which feeds the
    // effect key below.
    val lifecycle = LocalLifecycleOwner.current.lifecycle.collectState()
    val visibilities = remember { mutableStateOf<Boolean?>(null) }
    // Keyed on both values, so a change to either cancels the running callback and starts a new
    // one.
    LaunchedEffect(lifecycle.isAtLeast(Lifecycle.State.RESUMED), visibilities.value) {
        // While not resumed, nothing is reported; on returning to resumed, the current visibility
        // is reported again, so callbacks can repeat.
        if (lifecycle.isAtLeast(Lifecycle.State.RESUMED)) {
            // The first report can be null, before any layout pass has measured the element.
            onVisibilityChanged(visibilities.value)
        }
    }
    // Remembered per threshold, so the same callback instance is passed to onGloballyPositioned
    // until minFraction changes.
    val coordinatesCallback = remember(minFraction) {
        { coordinates: LayoutCoordinates -> visibilities.value = coordinates.isVisibleEnough(minFraction) }
    }
    onGloballyPositioned(coordinatesCallback)
}

/**
 * The lambda runs on the receiver, so its result already includes the modifiers before it.
 */
fun Modifier.thenIf(condition: Boolean, modification: Modifier.() -> Modifier): Modifier =
    if (condition) modification(this) else this

inline fun <T> Modifier.thenIfNotNull(value: T?, modification: Modifier.(T) -> Modifier): Modifier =
    if (value != null) modification(value) else this

/**
 * True makes the element fully transparent, but it still takes its space in the layout.
 */
fun Modifier.alphaIf(condition: Boolean): Modifier =  this.alpha(if (condition) 0f else 1f)

/**
 * Dims the element to Material's disabled content alpha while [disabled]; it stays in place and
 * keeps its size.
 */
fun Modifier.disabledAppearance(disabled: Boolean): Modifier = thenIf(disabled) { alpha(0.38f) }

/**
 * Clickable with the theme's ripple shown on press.
 */
fun Modifier.clickableWithRipple(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
