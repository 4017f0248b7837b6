/*
 * Renders a search bar with a soft drop shadow in one of two modes: a static bar whose click sends
 * an empty query to onSearch, or a live SearchBar that keeps its own text and focus state. Both
 * modes pass optional painters through the private Icon helper. The shadow is a transparent
 * rounded rectangle drawn with a shadow layer behind the content.
 */
package app.compose.search

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.skiaPaint
import skiacompat.setShadowLayer
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import search.SearchTextFieldDefaults

@Composable
fun BasicSearchBar(
    onSearch: (query: String) -> Unit,
    placeholder: String?,
    leadingIcon: Painter?,
    onLeadingIconClick: (() -> Unit)?,
    trailingIcon: Painter?,
    onEndIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    active: Boolean = true,
    isStatic: Boolean = false,
) {
    // In static mode no text is held here. Keying remember on onSearch rebuilds the click lambda
    // whenever a new callback arrives, so an outdated one is never called.
    if(isStatic) {
        // The positional 5.dp in dropShadow(5.dp) is offsetY, so the shadow is shifted 5 dp down
        // and 0 dp sideways, with the default 20 dp blur and corner radius.
        StaticSearchBar(
            onClick = remember (onSearch) { { onSearch("") } },
            modifier = modifier.dropShadow(5.dp),
            leadingIcon = if (leadingIcon != null) { { Icon(leadingIcon, onLeadingIconClick) } } else null,
            trailingIcon = if (trailingIcon != null) { { Icon(trailingIcon, onEndIconClick) } } else null,
            content = { placeholder?.let {Text(it, style = SearchTextFieldDefaults.INSTANCE.getPlaceholderTextStyle(currentComposer, 0))} },
        )
    }else{
        // The text field is controlled, so each edit must be written back into textFieldValue
        // through onSearchInputChanged or typed text would not appear.
        var searchActive by remember { mutableStateOf(false) }
        var textFieldValue by remember { mutableStateOf(TextFieldValue()) }

        SearchBar(
            searchInputText = textFieldValue,
            onSearchInputChanged = remember{{ value: TextFieldValue -> textFieldValue = value }},
            onSearch = onSearch,
            onFocusChanged = remember { { value: Boolean -> searchActive = value } },
            modifier = modifier.dropShadow(5.dp),
            active = active,
            placeholder = placeholder,
            leadingIcon = if (leadingIcon != null) { { Icon(leadingIcon, onLeadingIconClick) } } else null,
            trailingIcon = if (trailingIcon != null) { { Icon(trailingIcon, onEndIconClick) } } else null,
        )
    }

}

@Composable
private fun Icon(painter: Painter, onClick: (() -> Unit)? = null){
    // With a handler, the painter sits in an IconButton of at least 48 by 48 dp so the touch
    // target stays usable. Without one, it is drawn plain and takes no clicks.
    if (onClick != null) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.sizeIn(minWidth = 48.dp, minHeight = 48.dp)
        ) {
            Icon(
                painter,
                contentDescription = null,
                tint = AppTheme.colors.searchBarContent,
            )
        }
    } else {
        Icon(
            painter,
            contentDescription = null,
            tint = AppTheme.colors.searchBarContent,
        )
    }
}

// Draws a rounded shadow behind the content; [blur] is used both as the shadow blur and as the corner radius.
private fun Modifier.dropShadow(
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    blur: Dp = 20.dp
) = this.drawBehind {
    // The fill is fully transparent, so only the shadow layer, black at 10 percent alpha, shows
    // and the rectangle never covers the content.
    val shadowColor = Color.Black.copy(alpha = .1f).toArgb()
    val transparent = Color.Black.copy(alpha = .0f).toArgb()
    drawIntoCanvas {
        val paint = Paint().apply {
            skiaPaint.apply {
                color = transparent
                setShadowLayer(
                    blur.toPx(),
                    offsetX.toPx(),
                    offsetY.toPx(),
                    shadowColor
                )
            }
        }
        // The rectangle spans the whole drawn size from the origin, so the shadow follows the
        // content's bounds, moved by the offsets.
        it.drawRoundRect(0f,0f, size.width, size.height, blur.toPx(), blur.toPx(), paint)
    }
}
