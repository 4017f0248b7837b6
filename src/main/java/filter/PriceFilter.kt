/*
 * Builds a price range filter from a Material 3 range slider and two numeric text fields placed at
 * the left and right ends above it. PriceFilterSection keeps the working range in local state
 * seeded from the caller. Dragging the slider updates only that state and reports to the caller
 * once the drag finishes. Pressing Done in a field parses its text and reports a range in which
 * that one bound is replaced. The field texts are derived from the working range and rebuilt
 * whenever it changes, so they follow the thumbs while dragging.
 */
package filter

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import logging.Logger
import app.theme.AppTheme

/**
 * A [PriceFilterSection] composable that presents a range slider and two text inputs (one for an
 * absolute representation of the lower bound and one for the upper bound).
 *
 * @param selectedValues the initial price range
 * @param possibleValues the possible price range
 * @param onValueChange the callback invoked when the range changes
 */
@Composable
fun PriceFilterSection(
    selectedValues: ClosedFloatingPointRange<Float>,
    possibleValues: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier
) {

    // Shadows the parameter with local state keyed on it, so a new range from the caller discards
    // any in-progress slider value, while slider drags change only this copy until the drag ends.
    var selectedValues by remember(selectedValues) { mutableStateOf(selectedValues) }

    // set the textfields to the bounds of the selected value.
    // the selectedValues can either be changed through the slider
    // or the textfields.
    var minText by remember(selectedValues) {
        // Keyed on the local range, so every slider step and every new range from the caller
        // replaces what the user typed; bounds are rounded for display, e.g. a start of 19.6 shows
        // as "20" while the range keeps 19.6.
        mutableStateOf(TextFieldValue(selectedValues.start.roundToInt().toString()))
    }
    var maxText by remember(selectedValues) {
        mutableStateOf(TextFieldValue(selectedValues.endInclusive.roundToInt().toString()))
    }

    Column(modifier = modifier) {

        Box(modifier = Modifier.fillMaxWidth()) {

            // Typing only updates minText; the caller hears of it on Done, with the parsed value
            // as the new start and the current local end kept, e.g. typing 50 while the range is
            // 10..200 reports 50..200. The parsed number is passed on as is.
            PriceTextField(
                text = minText,
                onValueChange = { value -> minText = value },
                onSliderChange = { lowerBound: Float ->
                    onValueChange(lowerBound..selectedValues.endInclusive)
                },
                modifier = Modifier.align(Alignment.CenterStart)
            )

            // Mirrors the lower field: the parsed value becomes the end and the current local
            // start is kept, e.g. typing 150 with 10..200 reports 10..150.
            PriceTextField(
                text = maxText,
                onValueChange = { maxText = it },
                onSliderChange = { upperBound: Float ->
                    onValueChange(selectedValues.start..upperBound)
                },
                modifier = Modifier.align(Alignment.CenterEnd)
            )
        }

        // Each drag step writes only the local range, which also rebuilds both texts;
        // onValueChange fires once with the final local range when the drag is released.
        PriceSlider(
            selectedValues = selectedValues,
            possibleValues = possibleValues,
            onValueChange = { value: ClosedFloatingPointRange<Float> -> selectedValues = value },
            onValueChangeFinished = { onValueChange(selectedValues) }
        )
    }
}

/**
 * Draws the range slider with the shared filter colors and two identical 30 dp circular thumbs
 * outlined by a 1 dp theme border. Each thumb gets the same remembered interaction source as its
 * side of the slider, so pressed and dragged states reach the right thumb and survive
 * recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PriceSlider(
    selectedValues: ClosedFloatingPointRange<Float>,
    possibleValues: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    onValueChangeFinished: () -> Unit
) {

    /** the interaction source of the start thumb of the price slider */
    val startInteractionSource = remember { MutableInteractionSource() }

    /** the interaction source of the end thumb of the price slider */
    val endInteractionSource = remember { MutableInteractionSource() }

    RangeSlider(
        value = selectedValues,
        onValueChange = onValueChange,
        valueRange = possibleValues,
        onValueChangeFinished = onValueChangeFinished,
        colors = FilterSliderDefaults.colors(),
        startInteractionSource = startInteractionSource,
        endInteractionSource = endInteractionSource,
        startThumb = {
            SliderDefaults.Thumb(
                interactionSource = startInteractionSource,
                modifier = Modifier.border(
                    width = 1.dp,
                    color = AppTheme.colors.border,
                    shape = CircleShape
                ),
                colors = FilterSliderDefaults.colors(),
                thumbSize = DpSize(width = 30.dp, height = 30.dp)
            )
        },
        endThumb = {
            SliderDefaults.Thumb(
                interactionSource = endInteractionSource,
                modifier = Modifier.border(
                    width = 1.dp,
                    color = AppTheme.colors.border,
                    shape = CircleShape
                ),
                colors = FilterSliderDefaults.colors(),
                thumbSize = DpSize(width = 30.dp, height = 30.dp)
            )
        }
    )
}

/**
 * Single-line numeric input of a fixed 72 by 48 dp with centered text and outlined decoration.
 * Edits go straight to onValueChange; onSliderChange is called only from the keyboard Done action,
 * and only when the text parses as a Float.
 */
@Composable
private fun PriceTextField(
    text: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onSliderChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    colors: TextFieldColors = FilterTextFieldDefaults.colors()
) {

    // Shared by the field and its decoration box so the focus state of the editable text drives
    // the outline colors.
    val interactionSource = remember { MutableInteractionSource() }
    val textStyle = AppTheme.typography.input.copy(
        textAlign = TextAlign.Center
    )
    val cursorBrush = SolidColor(value = AppTheme.colors.cursor)
    val keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        keyboardType = KeyboardType.Decimal,
        imeAction = ImeAction.Done
    )
    val keyboardActions = KeyboardActions(
        onDone = {
            try {
                // Kotlin's toFloat expects a dot as the decimal separator: "12.5" gives 12.5f,
                // while "12,5", an empty field or stray characters throw and are only logged, with
                // no callback.
                val value = text.text.toFloat()
                onSliderChange(value)
            } catch (e: NumberFormatException) {
                Logger.error(e, "PriceFilter -> invalid representation of a number entered: ${text.text}")
            }
        }
    )

    // The decoration below uses zero content padding so the text stays centered inside this small
    // fixed-size box.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier.size(width = 72.dp, height = 48.dp),
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = text.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                colors = colors,
                contentPadding = PaddingValues(0.dp)
            )
        }
    )
}
