/*
 * Renders the specifications filter search bar and turns its input and focus events into
 * SearchAction values passed to the caller. The caller owns the text and focus state and passes
 * them back in. Submitting clears focus instead of sending an action. Gaining or losing focus also
 * shows or hides the software keyboard.
 */
package app.specifications.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.compose.search.SearchBar
import app.search.analytics.ClearSearchAction
import app.search.analytics.FocusChangeAction
import app.search.analytics.SearchAction
import app.search.analytics.TextChangeAction
import app.theme.AppTheme
import dimens.DimenRes
import resources.StringRes

/**
 * Holds no state of its own. filterTextFieldValue and isFocused must come from state updated by
 * the actions sent through onAction.
 */
@Composable
internal fun SpecificationsSearchBar(
    filterTextFieldValue: TextFieldValue,
    isFocused: Boolean,
    onAction: (SearchAction) -> Unit
) {
    // Read from the composition so the search callback can drop focus from the field.
    val focusManager: FocusManager = LocalFocusManager.current
    // May be null when no software keyboard controller is available. In that case the show and
    // hide calls below are skipped.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Fixed at 16dp horizontal and 8dp vertical padding, with active always false. Only the text
    // and the trailing icon change with the parameters.
    SearchBar(
        searchInputText = filterTextFieldValue,
        onSearchInputChanged = {
            onAction(TextChangeAction(it))
        },
        onSearch = {
            focusManager.clearFocus()
        },
        onFocusChanged = { hasFocus ->
            onAction(FocusChangeAction(isActive = hasFocus, wasActive = isFocused))
            if (hasFocus) {
                // wasActive comes from the isFocused parameter, meaning the focus state the caller
                // held before this change.
                keyboardController?.show()
            } else {
                // Hiding the keyboard here also covers focus lost through onSearch clearing focus.
                keyboardController?.hide()
            }
        },
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        active = false,
        shadowElevation = dimensionResource(DimenRes.searchBarElevation),
        placeholder = stringResource(StringRes.searchPlaceholder),
        leadingIcon = {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        },
        trailingIcon = {
            if (filterTextFieldValue.text.isNotBlank()) {
                // Shown only when the text is not blank, so a field holding only spaces has no
                // clear button. The action records whether the field had focus when tapped.
                IconButton(onClick = { onAction(ClearSearchAction(isFocused)) }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    )
}
