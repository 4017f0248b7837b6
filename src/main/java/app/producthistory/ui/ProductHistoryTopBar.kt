/*
 * Builds the history top bar: a fixed localized title plus an optional formatted string. Back and
 * delete buttons are both left out when hideControls is true, and each button only forwards its
 * click to the given callback.
 */
package app.producthistory.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import resources.StringRes
import text.FormattedText
import topbar.TopBar

@Composable
fun ProductHistoryTopBar(
    title: FormattedText?,
    hideControls: Boolean,
    onBackPressed: () -> Unit,
    onDeletePressed: () -> Unit,
) {
    // A null title gives a null titleText. Formatting needs the current Context, so it reruns on
    // each recomposition.
    val titleText = title?.format(LocalContext.current)?.toString()
    TopBar(
        title = stringResource(StringRes.productHistoryTitle),
        titleString = titleText,
        centerTitle = false,
        navigationIcon = {
            if (!hideControls) {
                IconButton(onClick = onBackPressed) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                        contentDescription = null,
                    )
                }
            }
        },
        actions = {
            if (!hideControls) {
                // Delete invokes the callback directly, with no confirmation step in this
                // composable.
                IconButton(onClick = onDeletePressed) {
                    Icon(
                        imageVector = Icons.Outlined.Delete,
                        contentDescription = null,
                    )
                }
            }
        },
    )
}
