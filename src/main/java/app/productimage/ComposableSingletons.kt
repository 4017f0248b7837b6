/*
 * Holds composable lambdas as fixed values so each one is created once and shared. They are a text
 * line chosen by column layout, a row of product image contents in three placeholder styles, and
 * the explicit-content bottom sheet with no-op handlers.
 */
package app.productimage

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.StringRes
import app.theme.AppTheme

internal object ComposableSingletons {
    /**
     * Shows the single-column string when the flag is true and the multi-column string otherwise,
     * with 16dp side padding in the theme body style.
     */
    internal val lambda1: @Composable (Boolean) -> Unit = { isSingleColumnLayout: Boolean ->
        val text = if (isSingleColumnLayout) {
            stringResource(StringRes.singleColumnText)
        } else {
            stringResource(StringRes.multiColumnText)
        }
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTheme.textStyles.body
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        Row {
            // Draws one 100dp-wide item per style, in primary, secondary and tertiary order, each
            // with the same label and the same remaining arguments.
            listOf(
                ProductImageDefaults.placeHolderStyle(),
                ProductImageDefaults.secondaryPlaceHolderStyle(),
                ProductImageDefaults.tertiaryPlaceHolderStyle()
            ).forEach {
                productImageContentAt(
                    "Inspection mode",
                    Modifier.width(100.dp),
                    {},
                    null,
                    it,
                    true
                )
            }
        }
    }

    internal val lambda3: @Composable () -> Unit = {
        explicitContentBottomSheet(false, {}, {})
    }
}
