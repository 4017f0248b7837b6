package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import resources.R
import app.theme.AppTheme

/**
 * Outlined text field with optional helper and optional error message.
 *
 * @param value value that needs to be set
 * @param onValueChange callback to trigger value change on new state value
 * @param modifier The modifier to be applied to the OutlinedTextField.
 * @param label Optional label for the input
 * @param state State of the input. Default state is [ButtonVariant.DEFAULT].
 * @param helper Optional helper message or an error message
 * @param singleLine when true, the text field is a single horizontally scrolling line.
 * @param maxLines Number of visible lines, used as both the minimum and the maximum
 * @param maxLength Maximum number of characters, shown in the character count
 * @param enabled controls the enabled state of the field. When false, the text field will be neither
 * editable nor focusable, the input of the field will not be selectable, and the border will not
 * be drawn.
 * @param keyboardActions When the input service emits an IME action, the corresponding callback
 * is called. Note that this IME action may be different from what you specified in
 * [KeyboardOptions.imeAction].
 * @param keyboardOptions Software keyboard options that contains configuration such as
 * [KeyboardType] and [ImeAction].
 * @param interactionSource the [MutableInteractionSource] representing the stream of
 * [Interaction]s for this field. You can create and pass in your own `remember`ed instance to
 * observe [Interaction]s and customize the appearance / behavior of this field in different states.
 */
@Suppress("LongParameterList")
@Composable
fun UniverseOutlinedTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    state: ButtonVariant = ButtonVariant.DEFAULT,
    helper: String? = null,
    singleLine: Boolean = false,
    maxLines: Int = 4,
    maxLength: Int? = null,
    enabled: Boolean = true,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) = UniverseOutlinedTextField(
    input = value,
    onValueChange = onValueChange,
    trailingIcon = { TrailingIcon(state) },
    modifier = modifier,
    label = label,
    state = state,
    helper = helper,
    singleLine = singleLine,
    maxLines = maxLines,
    maxLength = maxLength,
    enabled = enabled,
    keyboardActions = keyboardActions,
    keyboardOptions = keyboardOptions,
    interactionSource = interactionSource
)

/**
 * The public overload always passes TrailingIcon and leaves visualTransformation at None, so any
 * other icon or transformation has to come in through this private overload.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
private fun UniverseOutlinedTextField(
    input: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    trailingIcon: @Composable (ButtonVariant) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    state: ButtonVariant = ButtonVariant.DEFAULT,
    helper: String? = null,
    singleLine: Boolean = false,
    maxLines: Int = 4,
    maxLength: Int? = null,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Focus comes from the same interactionSource given to the field, so the label, colors and
    // left indicator bar all change together on focus.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // ERROR and ERROR_COUNTER both use the error color for the focus bar; every other state uses
    // the focused border color.
    val indicatorColor = when (state) {
        ButtonVariant.ERROR,
        ButtonVariant.ERROR_COUNTER -> AppTheme.colors.borderError
        else -> AppTheme.colors.borderFocused
    }
    // Theme values are read here in composition because the drawWithContent lambda below is not
    // composable and cannot read AppTheme itself.
    val borderColor = AppTheme.colors.border
    val cornerRadius = AppTheme.dimensions.cornerRadius
    val captionStyle = AppTheme.typography.caption
    val bodyStyle = AppTheme.typography.body
    // Material's OutlinedTextField takes its label styles from subtitle1 and caption, so both are
    // mapped to the app's body and caption styles for this subtree only.
    MaterialTheme(
        typography = Typography(subtitle1 = bodyStyle, caption = captionStyle)
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
        ) {
            // minLines is set to maxLines, so a multi-line field keeps a fixed height of maxLines
            // rows (4 by default) even when empty.
            OutlinedTextField(
                value = input,
                onValueChange = onValueChange,
                label = if (label != null) {
                    { LabelText(text = label, state = state, isFocused = isFocused) }
                } else {
                    // With a null label, no floating label is composed at all.
                    null
                },
                colors = colors(state, enabled, isFocused.value),
                // Unspecified lets the text color come from the field colors
                textStyle = LocalTextStyle.current.copy(color = Color.Unspecified),
                modifier = Modifier
                    .clip(RoundedCornerShape(AppTheme.dimensions.cornerRadius))
                    .drawWithContent {
                        val strokeWidth = 1.dp.toPx()
                        val radius = cornerRadius.toPx()
                        // Content is drawn first so the border and the indicator bar are painted
                        // over the field's background.
                        drawContent()
                        // A disabled field gets no border stroke, matching the enabled parameter's
                        // contract.
                        if (enabled) {
                            drawRoundRect(
                                color = borderColor,
                                cornerRadius = CornerRadius(radius),
                                style = Stroke(width = strokeWidth)
                            )
                        }
                        // Focus state is read during drawing, so a focus change redraws the bar
                        // without changing the layout.
                        if (isFocused.value) {
                            // Focus indicator bar along the left edge
                            drawRect(
                                color = indicatorColor,
                                size = Size(4.dp.toPx(), size.height)
                            )
                        }
                    }
                    .fillMaxWidth()
                    .testTag("UniverseOutlinedTextFieldtextField"),
                enabled = enabled,
                trailingIcon = { trailingIcon(state) },
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                minLines = maxLines,
                interactionSource = interactionSource
            )
            TextConstraints(
                input = input,
                helper = helper,
                maxLength = maxLength,
                state = state
            )
        }
    }
}

@Composable
private fun LabelText(
    text: String,
    state: ButtonVariant,
    isFocused: State<Boolean>
) {
    Text(
        text = text,
        modifier = Modifier.testTag("UniverseOutlinedTextFieldlabelText"),
        color = if (
            state == ButtonVariant.ERROR ||
            state == ButtonVariant.ERROR_COUNTER
        ) {
            AppTheme.colors.textError
        } else {
            when {
                // Outside error states, the label is highlighted only while the field has focus.
                isFocused.value -> AppTheme.colors.textFocused
                else -> AppTheme.colors.textSubtle
            }
        }
    )
}

@Composable
private fun TextConstraints(
    input: TextFieldValue,
    helper: String?,
    maxLength: Int?,
    state: ButtonVariant
) {
    // A helper that is only whitespace is left out of the spoken description.
    val filteredHelper = helper?.takeUnless { it.isBlank() }
    // The count string gets the current length and the maximum, for example 12 and 50.
    val label = maxLength?.let { max ->
        stringResource(R.string.character_count_accessibility, input.text.length, max)
    }
    // Gives "helper, count" when both exist, one of them alone, or an empty description when both
    // are null.
    val talkbackDescriptionText = listOfNotNull(filteredHelper, label).joinToString(", ")
    // Clearing child semantics makes TalkBack read the helper and the counter as one announcement
    // instead of two nodes.
    Row(
        modifier = Modifier.clearAndSetSemantics {
            contentDescription = talkbackDescriptionText
        }
    ) {
        if (!helper.isNullOrEmpty()) {
            HelperText(
                text = helper,
                state = state,
                modifier = Modifier.weight(1f)
            )
        } else {
            // The weighted spacer keeps the character count pushed to the end of the row when
            // there is no helper.
            Spacer(modifier = Modifier.weight(1f))
        }

        // The count is only displayed. Input is not cut at maxLength, so the text can read
        // "55/50".
        maxLength?.let { max ->
            CharacterCount(
                currentLength = input.text.length,
                maxLength = max,
                state = state
            )
        }
    }
}

@Composable
private fun HelperText(
    text: String,
    state: ButtonVariant,
    modifier: Modifier = Modifier
) {
    // The tag includes the state name, so tests can tell the error helper from the normal one.
    val contentKeyWithState = "UniverseOutlinedTextFieldhelperText${state.name}"
    Text(
        text = text,
        modifier = modifier.testTag(contentKeyWithState),
        color = when (state) {
            ButtonVariant.ERROR,
            ButtonVariant.ERROR_COUNTER -> AppTheme.colors.error
            else -> AppTheme.colors.textDefault
        },
        style = AppTheme.typography.caption
    )
}

@Composable
private fun TrailingIcon(state: ButtonVariant) {
    when (state) {
        ButtonVariant.ERROR,
        ButtonVariant.ERROR_COUNTER -> {
            val icon = TextFieldIcons
            // The tag includes the icon's name, so tests can tell which trailing icon is shown.
            val contentKeyNWithState = "UniverseOutlinedTextFieldtrailingIcon${icon.error.name}"
            Icon(
                icon.error,
                "",
                modifier = Modifier.testTag(contentKeyNWithState)
            )
        }
        ButtonVariant.FILLED -> {
            val icon = TextFieldIcons
            val contentKeyNWithState = "UniverseOutlinedTextFieldtrailingIcon${icon.filled.name}"
            Icon(
                icon.filled,
                "",
                modifier = Modifier.testTag(contentKeyNWithState)
            )
        }
        else -> {
            // No Icon
        }
    }
}

/**
 * Component for displaying the character count of the given textfield
 *
 * @param currentLength current length of the text
 * @param maxLength Maximum number of characters allowed
 * @param state State of the input. Default state is [ButtonVariant.DEFAULT].
 */
@Composable
fun CharacterCount(
    currentLength: Int,
    maxLength: Int,
    state: ButtonVariant
) = Text(
    text = "$currentLength/$maxLength",
    modifier = Modifier.semantics {
        testTag = "UniverseOutlinedTextFieldcharacterCount${state.name}"
    },
    color = if (
        state == ButtonVariant.ERROR_COUNTER
    ) {
        // Only ERROR_COUNTER colors the count red. Plain ERROR leaves the count in the default
        // color.
        AppTheme.colors.error
    } else {
        AppTheme.colors.textDefault
    },
    style = AppTheme.typography.caption
)

/**
 * Colors for text field
 *
 * @param state State of the input.
 * @param enabled controls the enabled state of the field.
 * @param focused indicates if this text field is focused.
 */
@Composable
private fun colors(
    state: ButtonVariant,
    enabled: Boolean,
    focused: Boolean
): TextFieldColors {
    val backgroundColor = when {
        enabled -> AppTheme.colors.background
        else -> AppTheme.colors.backgroundDisabled
    }
    // Unfocused text uses the subtle color, so an entered value looks muted until the field gains
    // focus.
    val textColor = when {
        focused -> AppTheme.colors.textDefault
        else -> AppTheme.colors.textSubtle
    }
    val labelColor = when {
        focused -> AppTheme.colors.textFocused
        else -> AppTheme.colors.textSubtle
    }
    // The border is drawn by the text field's own modifier
    val borderColor = Color.Transparent
    val cursorColor = AppTheme.colors.textDefault
    // Icon tint follows the same error grouping as the indicator and the helper text.
    val iconColor = when (state) {
        ButtonVariant.ERROR,
        ButtonVariant.ERROR_COUNTER -> AppTheme.colors.error
        else -> AppTheme.colors.icon
    }
    // Border colors here are transparent because the visible border and focus bar come from
    // drawWithContent in the field's modifier.
    return TextFieldDefaults.outlinedTextFieldColors(
        textColor = textColor,
        disabledTextColor = AppTheme.colors.textDisabled,
        backgroundColor = backgroundColor,
        cursorColor = cursorColor,
        focusedBorderColor = borderColor,
        unfocusedBorderColor = borderColor,
        disabledBorderColor = Color.Transparent,
        trailingIconColor = iconColor,
        focusedLabelColor = labelColor,
        disabledLabelColor = AppTheme.colors.textDisabled
    )
}
