/*
 * Shows an error screen made of the shared error-styled state page, which offers retry, with a
 * close icon button over its top-end corner. ErrorPage lays these out on the theme background, and
 * CloseButton draws the icon and forwards clicks.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import app.theme.AppTheme
import app.theme.LocalAppColors

/**
 * Icon button with a close icon and a localized content description; the tint defaults to the
 * theme's primary colour unless a caller passes one.
 */
@Composable
private fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier, primaryColor: Color = AppTheme.colors.primary) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.close),
            tint = primaryColor,
        )
    }
}

@Composable
fun ErrorPage(onClose: () -> Unit, onRetry: () -> Unit) {
    // Box draws its children in order, so the close button, added second, sits above the state
    // page.
    Box(
        modifier = Modifier.background(AppTheme.colors.background),
    ) {
        StatePage(
            style = StatePageDefaults.errorStyle(),
            onRetry = onRetry,
        )
        // Placed at the top-end corner inside 4dp padding, with its tint read from LocalAppColors
        // and not from the parameter's default.
        CloseButton(
            onClick = onClose,
            modifier = Modifier.padding(4.dp).align(Alignment.TopEnd),
            primaryColor = LocalAppColors.current.primary,
        )
    }
}
