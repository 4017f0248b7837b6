/*
 * Renders a selectable option card in Compose, either text-only or with a product image above the
 * text. The entry point that takes a nullable image URL picks one of the two layouts. Each layout
 * derives its style from the selection flag and hands its content to a shared card builder. The
 * card height is two text lines scaled by the system font scale, plus 16dp, plus 96dp when an
 * image is shown. The card is exposed to accessibility services as a button with a selected or
 * not-selected state description.
 */
package inputselect

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.Alignment
import app.theme.Palette as Colors
import app.productimage.ProductImageDefaults
import app.productimage.productImage
import androidx.compose.ui.graphics.RectangleShape
import resources.StringRes
import app.theme.AppTheme
import app.tooling.thenIfNotNull
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun InputSelectCustom(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    onClick: (() -> Unit)? = null,
) {
    // A null URL routes to the text-only layout, which has no use for contentPadding, so it is not
    // passed on; a non-null URL selects the image layout.
    if (imageUrl == null) {
        InputSelectCustom(
            text = text,
            selected = selected,
            modifier = modifier,
            onClick = onClick,
        )
    } else {
        InputSelectCustom(
            text = text,
            selected = selected,
            modifier = modifier,
            imageUrl = imageUrl,
            contentPadding = contentPadding,
            onClick = onClick,
        )
    }
}

@Composable
fun InputSelectCustom(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val selectedStyle = InputSelectCustomStyle.Selected
    val defaultStyle = InputSelectCustomStyle.Default
    // Keyed on selected, so the style is rebuilt whenever the flag flips and stays the same object
    // across recompositions in between.
    val state by remember(selected) {
        mutableStateOf(
            if (selected) {
                selectedStyle
            } else {
                defaultStyle
            },
        )
    }

    InputSelectCard(
        state = state,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        hasImage = false,
        content = {
            val textModifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .heightIn(min = 64.dp, max = getLineHeightInDp(state))
            Box(
                modifier = textModifier,
                contentAlignment = Alignment.CenterStart,
            ) {
                // The text shows at most two lines and ends with an ellipsis. The surrounding Box
                // centres it vertically between a 64dp minimum and the two-line height from
                // getLineHeightInDp.
                Text(
                    text = text,
                    color = AppTheme.colors.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 1,
                    style = state.textStyle,
                )
            }
        },
    )
}

@Composable
fun InputSelectCustom(
    text: String,
    selected: Boolean,
    imageUrl: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(8.dp),
    onClick: (() -> Unit)? = null,
) {
    val selectedStyle = InputSelectCustomStyle.Selected
    val defaultStyle = InputSelectCustomStyle.Default
    val state by remember(selected) {
        mutableStateOf(
            if (selected) {
                selectedStyle
            } else {
                defaultStyle
            },
        )
    }

    InputSelectCard(
        state = state,
        onClick = onClick,
        selected = selected,
        modifier = modifier,
        hasImage = true,
        content = {
            Column {
                // The image gets the shared image background, square corners and the caller's
                // contentPadding inside a fixed 96dp strip, which matches the 96dp that
                // optionalImageSize adds to the card height.
                val params =
                    ProductImageDefaults.style(
                        Colors.imageBackground,
                        RectangleShape,
                        contentPadding,
                    )
                productImage(
                    modifier = Modifier.fillMaxWidth().height(96.dp),
                    url = imageUrl,
                    style = params,
                )
                // minLines = 2 reserves two lines even for short labels, so every image card has
                // the same text area under the picture.
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = AppTheme.colors.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                    style = state.textStyle,
                )
            }
        },
    )
}

/**
 * Shared shell for both layouts. It fixes the card height, attaches the click handler, and merges
 * the content into one accessibility node with a Button role and a state description read from the
 * selected or not-selected string. The border colour comes from the current style.
 */
@Composable
private fun InputSelectCard(
    state: InputSelectCustomStyle,
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    hasImage: Boolean = false,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current

    // The height is set before the click modifier is chained. thenIfNotNull receives onClick and a
    // block that adds clickable, which invokes the callback.
    val cardModifier = modifier
        .height(calculateCardHeight(state, hasImage))
        .thenIfNotNull(onClick) { clickable { it() } }

    Card(
        modifier = cardModifier.semantics(mergeDescendants = true) {
            stateDescription = (
                context.getString(
                    if (selected) {
                        StringRes.selected
                    } else {
                        StringRes.notSelected
                    },
                )
            )
            role = Role.Button
        },
        backgroundColor = AppTheme.colors.cardBackground,
        border = BorderStroke(1.dp, state.borderColor),
        content = content,
    )
}

/**
 * Example: a 20sp line height at font scale 1.0 gives 40dp of text plus 16dp, for 56dp without an
 * image or 152dp with one.
 */
@Composable
private fun calculateCardHeight(state: InputSelectCustomStyle, hasImage: Boolean): Dp =
    getLineHeightInDp(state) + 16.dp + optionalImageSize(hasImage)

@Composable
private fun optionalImageSize(hasImage: Boolean): Dp =
    if (hasImage) {
        96.dp
    } else {
        0.dp
    }

// Height of two text lines, scaled by the system font scale.
@Composable
private fun getLineHeightInDp(state: InputSelectCustomStyle): Dp {
    val lineHeight = state.textStyle.lineHeight
    val fontScale = LocalContext.current.resources.configuration.fontScale
    // Multiplying keeps the sp unit; .value drops it and reuses the raw number as dp. For example,
    // 20sp at scale 1.3 becomes 52dp.
    return (lineHeight * fontScale * 2).value.dp
}
