package app.ui.extensions

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Calls [onVisible] once, the first time at least [visibleFraction] of the element's height is
 * inside the window.
 */
fun Modifier.withDelayedClick(visibleFraction: Float, onVisible: () -> Unit): Modifier = composed {
    var reported by remember { mutableStateOf(false) }
    onGloballyPositioned { coordinates ->
        val height = coordinates.size.height
        if (!reported && height > 0 && coordinates.boundsInWindow().height / height >= visibleFraction) {
            reported = true
            onVisible()
        }
    }
}
