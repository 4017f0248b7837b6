/*
 * Builds a rounded search bar in two forms that share one container. SearchBar puts
 * SearchBarContent inside SearchBarContainer, a clickable Surface with a circle shape by default.
 * SearchBarContent passes the text value, the keyboard search action and focus reports to
 * SearchBarTextField, which is a BasicTextField drawn with Material's text field decoration box.
 * StaticSearchBar puts caller content and optional icons in a Row inside the same container, so
 * taps go to its onClick rather than to a text field. The text state is hoisted: callers own the
 * TextFieldValue and must pass each value from onSearchInputChanged back in, or typing will not
 * show.
 */
package app.compose.search

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import search.SearchTextFieldDefaults

/**
 * Editable form of the bar. The container's onClick does nothing, so taps reach the text field
 * inside it. The active flag only decides whether focus is requested when the bar enters
 * composition.
 */
@Composable
fun SearchBar(
    searchInputText: TextFieldValue,
    onSearchInputChanged: (TextFieldValue) -> Unit,
    onSearch: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    active: Boolean = true,
    containerColor: Color = AppTheme.colors.searchBarContainer,
    shadowElevation: Dp = 0.dp,
    placeholder: String? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    SearchBarContainer(
        color = containerColor,
        onClick = {},
        modifier = modifier,
        shadowElevation = shadowElevation,
        content = {
            SearchBarContent(
                searchInputText = searchInputText,
                onSearchInputChanged = onSearchInputChanged,
                onSearch = onSearch,
                active = active,
                onFocusChanged = onFocusChanged,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon
            )
        }
    )

}

/**
 * Surface shared by both forms. IntrinsicSize.Min makes the bar as tall as the smallest intrinsic
 * height of its content, such as the text field's minimum height, instead of filling the parent.
 * Width fills whatever space the caller's modifier leaves.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SearchBarContainer(
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    shadowElevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Surface(
        onClick = onClick,
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        shape = shape,
        color = color,
        elevation = shadowElevation,
        content = { content() }
    )

}

/**
 * Connects the keyboard and focus to the field. The keyboard shows a search key that reports the
 * current text, and each focus change is passed on as a Boolean.
 */
@Composable
fun SearchBarContent(
    searchInputText: TextFieldValue,
    onSearchInputChanged: (TextFieldValue) -> Unit,
    onSearch: (String) -> Unit,
    active: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    placeholder: String? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // Remembered so the same requester stays attached to the field across recompositions; the
    // effect below relies on that attachment when it asks for focus.
    val focusRequester = remember { FocusRequester() }
    val keyboardOptions = KeyboardOptions(
        imeAction = ImeAction.Search
    )
    // Rebuilt on every recomposition so the lambda captures the latest searchInputText. Pressing
    // search while the field holds "cats" calls onSearch("cats").
    val keyboardActions = KeyboardActions(
        onSearch = { onSearch(searchInputText.text) }
    )

    SearchBarTextField(
        searchInputText = searchInputText,
        onSearchInputChanged = onSearchInputChanged,
        modifier = Modifier.fillMaxSize()
            .focusRequester(focusRequester = focusRequester)
            .onFocusChanged { onFocusChanged(it.isFocused) },
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )

    // Move the focus into the field as soon as the search bar is shown active.
    if (active) {
        // Keyed on Unit, so focus is requested once when this branch enters composition. It runs
        // again only if active turns false and then true, which removes the effect and adds it
        // back.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

}

/**
 * Single-line field built on BasicTextField, taking its colors and text styles from
 * SearchTextFieldDefaults. The enabled flag feeds both the color lookups and the field itself.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SearchBarTextField(
    searchInputText: TextFieldValue,
    onSearchInputChanged: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = SearchTextFieldDefaults.INSTANCE.getQueryTextStyle(currentComposer, 0),
    placeholder: String? = null,
    placeholderTextStyle: TextStyle = SearchTextFieldDefaults.INSTANCE.getPlaceholderTextStyle(currentComposer, 0),
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = CircleShape,
    colors: TextFieldColors = SearchTextFieldDefaults.INSTANCE.textFieldColors(0L, 0L, 0L, 0L, 0L, 0L, currentComposer, 0, 63),
) {
    // BasicTextField takes no colors parameter, so the text color is read from colors and merged
    // into the style. merge keeps the style's other attributes and replaces only the color.
    val textColor = colors.textColor(enabled).value
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // The test tag lets UI tests find the input. The background is painted in the field's shape,
    // and defaultMinSize only raises sizes below the minimum. The decoration box draws the
    // placeholder, icons and padding around innerTextField. It receives the raw text so it shows
    // the placeholder only while that text is empty; a null placeholder draws nothing.
    BasicTextField(
        value = searchInputText,
        onValueChange = onSearchInputChanged,
        modifier = modifier
            .testTag("search_bar:input")
            .background(colors.backgroundColor(enabled).value, shape)
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = Dp(SearchTextFieldDefaults.INSTANCE.minHeight)
            ),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = mergedTextStyle,
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = maxLines,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = searchInputText.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                placeholder = {
                    placeholder?.let { Text(text = it, style = placeholderTextStyle) }
                },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = SearchTextFieldDefaults.INSTANCE.contentPadding
            )
        }
    )

}

/**
 * Form that looks like the search bar but cannot be edited and only passes taps to onClick.
 * Content is drawn with textStyle provided as LocalTextStyle, so a plain Text inside it picks up
 * that style.
 */
@Composable
fun StaticSearchBar(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = AppTheme.colors.searchBarContainer,
    contentColor: Color = AppTheme.colors.searchBarContent,
    textStyle: TextStyle = SearchTextFieldDefaults.INSTANCE.getQueryTextStyle(currentComposer, 0),
    shadowElevation: Dp = 0.dp,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {

    SearchBarContainer(
        color = containerColor,
        onClick = onClick,
        modifier = modifier,
        shadowElevation = shadowElevation
    ) {
        // Marking the row as a traversal group keeps accessibility services reading the icons and
        // the content together, in row order.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .semantics { isTraversalGroup = true },
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingIcon != null) {
                // Icon composables that read LocalContentColor are tinted with contentColor
                // without the caller passing a color to each one.
                CompositionLocalProvider(LocalContentColor provides contentColor) {
                    leadingIcon()
                }
            }
            // Weight 1 gives the content all the width the icons leave. A 16.dp padding is added
            // only on a side that has no icon: with only a leading icon, start padding is 0 and
            // end padding is 16.dp.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = if (leadingIcon == null) 16.dp else 0.dp,
                        end = if (trailingIcon == null) 16.dp else 0.dp
                    )
            ){
                // Only the content receives this style; the icons keep the surrounding text style.
                CompositionLocalProvider(LocalTextStyle provides textStyle) {
                    content()
                }
            }
            if (trailingIcon != null) {
                CompositionLocalProvider(LocalContentColor provides contentColor) {
                    trailingIcon()
                }
            }
        }
    }

}
