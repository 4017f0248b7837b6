/*
 * Holds fixed composable lambdas that together build a filter overview with hard-coded content.
 * filterProgressLambda is the entry point: a Surface hosting a LazyColumn with two items, a title
 * section with a trailing icon button, then a discount section showing three fixed chips. Each
 * lambda is created once with the object and reused on every composition.
 */
package app.filter.compose

import androidx.compose.foundation.layout.u
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import basicfilter.render
import app.events.FilterItemViewData
import resources.IconResources
import resources.StringRes
import app.theme.AppTheme

internal object ComposableSingletons {

    /**
     * Uses the theme's icon tint, and the null contentDescription gives the icon no accessibility
     * label.
     */
    val filterIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.filterIcon),
            contentDescription = null,
            tint = AppTheme.colors.iconTint
        )
    }

    val filterIconAltLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.filterIcon),
            contentDescription = null,
            tint = AppTheme.colors.iconTint
        )
    }

    /**
     * Uses filterIconAltLambda as the button content, and this button becomes the trailing slot of
     * the title section.
     */
    val filterButtonLambda: @Composable () -> Unit = {
        IconButton(
            onClick = {},
            modifier = Modifier.u(48.dp),
            content = filterIconAltLambda
        )
    }

    val filterEmptyLambda: @Composable () -> Unit = {}

    /**
     * Reads the title from resources during composition and passes the empty lambda as bottom, so
     * nothing appears below the title.
     */
    val filterTitleItemLambda: @Composable LazyItemScope.() -> Unit = {
        val title = stringResource(StringRes.filterTitle)
        showFilterOverviewSection(
            title = title,
            trailing = filterButtonLambda,
            bottom = filterEmptyLambda
        )
    }

    /**
     * Passes render three fixed FilterItemViewData entries, with ids "1" to "3" and discount
     * labels.
     */
    val filterChipsLambda: @Composable () -> Unit = {
        render(
            true,
            {},
            listOf(
                FilterItemViewData("1", "Vanaf 50%", null, false, false),
                FilterItemViewData("2", "Vanaf 30%", null, false, false),
                FilterItemViewData("3", "Vanaf 20%", null, false, false)
            ),
            {}
        )
    }

    val filterDiscountItemLambda: @Composable LazyItemScope.() -> Unit = {
        showFilterOverviewSection(
            title = "Korting",
            bottom = filterChipsLambda
        )
    }

    val filterLazyListLambda: @Composable () -> Unit = {
        LazyColumn {
            // Item order sets display order, so the title section appears above the discount
            // section.
            item(content = filterTitleItemLambda)
            item(content = filterDiscountItemLambda)
        }
    }

    val filterProgressLambda: @Composable () -> Unit = {
        Surface(content = filterLazyListLambda)
    }
}
