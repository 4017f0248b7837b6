/*
 * Draws a text field inside a thin rounded border whose color follows focus, with an optional
 * placeholder. The caller owns the text: the field shows value and reports edits through
 * onValueChange. Focus is held in local remembered state, set by onFocusChanged, and that flag
 * decides both the border color and whether the placeholder or the editable field is drawn.
 */
package shop.compose.material

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Suppress("FunctionName")
@Composable
fun SimpleOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BasketSummary.contentPadding,
    placeholder: String? = null,
    placeholderStyle: TextStyle = LocalTextStyle.current,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textStyle: TextStyle = LocalTextStyle.current,
    singleLine: Boolean = true
) {
    // Focus is tracked only inside this composition; it starts false and is lost if the field
    // leaves composition.
    var isFocused by remember {
        mutableStateOf(false)
    }

    // The focused border uses medium alpha and the unfocused border uses high alpha, and the
    // focused color also paints the cursor.
    val focusedColor = AppTheme.colors.focusedBorder.copy(alpha = ContentAlpha.medium)

    val unfocusedColor = AppTheme.colors.unfocusedBorder.copy(alpha = ContentAlpha.high)

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .onFocusChanged {
                // Writing this state recomposes the decoration box, so the border and placeholder
                // switch as soon as focus changes.
                isFocused = it.isFocused
            },
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        cursorBrush = SolidColor(focusedColor),
        decorationBox = { innerTextField ->
            // Outlined box; the placeholder replaces the inner field while empty and unfocused
            Box(
                modifier = Modifier
                    .border(1.dp, if (isFocused) focusedColor else unfocusedColor, RoundedCornerShape(3.dp))
                    .padding(contentPadding),
                contentAlignment = Alignment.CenterStart
            ) {
                // The placeholder needs all three conditions. For example, empty text with focus
                // shows the inner field and cursor instead, and non-empty text never shows the
                // placeholder.
                if (value.isEmpty() && placeholder != null && !isFocused) {
                    Text(
                        text = placeholder,
                        style = placeholderStyle
                    )
                } else {
                    // The inner field is the only editable part, so it must stay in this branch
                    // for typed text to appear.
                    innerTextField()
                }
            }
        },
    )
}
