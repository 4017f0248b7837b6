/*
 * A slider from 0 to 5 keeps a local value while it is dragged and reports it to the caller only
 * when the drag ends.
 */
package app.slider

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.math.roundToInt

/** A minimum of 0 to 5 in whole steps; the value is reported when a drag ends, clear resets it. */
@Composable
fun SliderFilter(
    value: Float,
    onValueChange: (Float) -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Keyed on value, so whenever the caller passes a different value the local drag state
        // starts again from it.
        val current = androidx.compose.runtime.remember(value) { androidx.compose.runtime.mutableFloatStateOf(value) }
        // steps = 4 adds four stops between the ends, giving whole values 0 to 5, and rounding in
        // onValueChange keeps the state whole too, so 2.6 becomes 3.
        Slider(
            value = current.floatValue,
            onValueChange = { current.floatValue = it.roundToInt().toFloat() },
            onValueChangeFinished = { onValueChange(current.floatValue) },
            valueRange = 0f..5f,
            steps = 4,
            modifier = Modifier.weight(1f),
        )
        // Shows the local value, so the number follows the thumb during a drag before the caller
        // hears of it.
        Text(text = current.floatValue.roundToInt().toString())
        TextButton(onClick = onClear) { Text("×") }
    }
}
