/*
 * Holds fixed composable lambdas; as object properties, each is created once and shared by all
 * callers. The two Surface lambdas wrap the two Column lambdas, which stack calls with hard-coded
 * arguments and empty callbacks.
 */
package app.filter.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import resources.IconResources
import resources.StringRes

internal object FilterScreenSingletons {
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = IconResources.filterScreenIcon),
            contentDescription = stringResource(id = StringRes.filterIconDescription),
            tint = AppTheme.colors.iconTint()
        )
    }

    val chipRowLambda: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Both rows use the same label and differ only in the second flag.
            showFilterTopBar("Merk", true, true, {}, {})
            showFilterTopBar("Merk", false, true, {}, {})
        }
    }

    /**
     * chipRowLambda is read when this lambda runs, not when the object is initialized.
     */
    val fieldLambda: @Composable () -> Unit = {
        Surface(content = chipRowLambda)
    }

    val chipGroupLambda: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The first two calls leave the third parameter at its default value
            showApplyFilterButton(123456, true) {}
            // The counts cover 123456, 1 and 0, and the last two calls swap the second and third
            // flags.
            showApplyFilterButton(1, true) {}
            showApplyFilterButton(0, true, false, {})
            showApplyFilterButton(0, false, true, {})
        }
    }

    /**
     * Same wrapping as fieldLambda, applied to the button column.
     */
    val actionLambda: @Composable () -> Unit = {
        Surface(content = chipGroupLambda)
    }
}
