/*
 * Holds reusable composable lambdas: two tinted icons and a preview of ProductHistoryTopBar.
 * topBarPreview wraps topBarVariants in a Surface; topBarVariants stacks four top bars with no-op
 * callbacks, varying the quantity text and the boolean flag.
 */
package app.producthistory.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import text.FormattedText
import resources.IconResources
import resources.StringRes
import resources.StringRes as StringResourceIds
import app.theme.AppTheme

internal object ComposableSingletons {
    /**
     * Both icons use the same theme tint; only the painter and description resources differ.
     */
    val leadingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.leadingIcon),
            contentDescription = stringResource(StringRes.leadingIconDescription),
            tint = AppTheme.colors.iconTint,
        )
    }
    val trailingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.trailingIcon),
            contentDescription = stringResource(StringRes.trailingIconDescription),
            tint = AppTheme.colors.iconTint,
        )
    }
    val topBarVariants: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Baseline with null text and the flag off; callbacks are empty lambdas.
            ProductHistoryTopBar(null, false, {}, {})
            // Counts 10 and 1 reuse one string resource.
            ProductHistoryTopBar(FormattedText.Quantity(StringResourceIds.quantityText, 10, "10"), false, {}, {})
            ProductHistoryTopBar(FormattedText.Quantity(StringResourceIds.quantityText, 1, "1"), false, {}, {})
            // Same text as the row above, with only the boolean flag switched to true.
            ProductHistoryTopBar(FormattedText.Quantity(StringResourceIds.quantityText, 1, "1"), true, {}, {})
        }
    }
    val topBarPreview: @Composable () -> Unit = {
        Surface(content = topBarVariants)
    }
}
