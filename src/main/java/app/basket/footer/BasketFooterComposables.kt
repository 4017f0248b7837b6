/*
 * Supplies two composable lambdas for a basket footer: the icon-and-label content of a select
 * button, and a column that shows the add-to-basket footer twice with fixed data. Each property is
 * a getter, so every read returns a new lambda, and neither holds state between compositions. The
 * footer column passes no-op callbacks, so its plus and minus actions change nothing.
 */
package app.basket.footer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.compose.state.SelectData
import app.compose.state.SelectState
import resources.IconResources
import resources.StringRes
import shop.compose.material.AutoSizeText

internal object BasketFooterComposables {

    /**
     * The RowScope receiver means this can only be invoked inside a Row-scoped slot. The icon has
     * a null content description, so only the label is announced. The label starts at 16sp and
     * shrinks to as little as 12sp to stay on one line.
     */
    val buttonContent: @Composable RowScope.() -> Unit get() = {
        Icon(
            painter = painterResource(id = IconResources.buttonIcon),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp),
            tint = AppTheme.colors.buttonContent
        )
        AutoSizeText(
            text = stringResource(id = StringRes.selectButtonLabel),
            minFontSize = 12.sp,
            maxFontSize = 16.sp,
            maxLines = 1,
            style = TextStyle(
                color = AppTheme.colors.buttonContent,
                fontSize = 16.sp
            ),
            textAlign = TextAlign.Center,
        )
    }
    /**
     * Both footers share the same price and a quantity of zero and differ only in selection state
     * and toggle mode.
     */
    val footerContent: @Composable () -> Unit
        get() = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The first footer uses the NONE state with toggle selection on, and its bottom
                // padding separates it from the second.
                AddSelectToBasketFooter(
                    selectToBasketData = SelectData(
                        price = "€ 11,99",
                        state = SelectState.NONE,
                        isEnabled = true,
                        quantity = 0
                    ),
                    isToggleSelection = true,
                    onAddOnPlus = {},
                    onAddOnMinus = {},
                    modifier = Modifier.padding(bottom = 16.dp),
                    isEnabled = true,
                )
                // The second footer uses the IN_BASKET state with toggle selection off and gets no
                // extra padding.
                AddSelectToBasketFooter(
                    selectToBasketData = SelectData(
                        price = "€ 11,99",
                        state = SelectState.IN_BASKET,
                        isEnabled = true,
                        quantity = 0
                    ),
                    isToggleSelection = false,
                    onAddOnPlus = {},
                    onAddOnMinus = {},
                    modifier = Modifier,
                    isEnabled = true,
                )
            }
        }
}
