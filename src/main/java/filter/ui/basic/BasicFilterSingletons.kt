/*
 * Holds fixed composable lambdas for a basic search filter: a padded search icon, placeholder
 * text, labelled search and action icons, and a sample row of two filters, one selected. Because
 * they live in an object, each lambda instance is created once and reused.
 */
package filter.ui.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.FilterItemViewData
import resources.IconResources
import resources.StringRes
import app.theme.AppTheme

internal object BasicFilterSingletons {

    /**
     * The null contentDescription makes this icon decorative, so accessibility services skip it;
     * 16dp start and 12dp end padding separate it from neighbouring content.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.searchIcon),
            contentDescription = null,
            modifier = Modifier.padding(
                start = 16.dp,
                end = 12.dp,
            ),
        )
    }

    /**
     * Has a ColumnScope receiver, so it can only run inside a Column-scoped slot.
     */
    val lambda2: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(StringRes.searchPlaceholder),
        )
    }

    /**
     * Unlike lambda1, this icon has a content description, so screen readers announce it.
     */
    val lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.searchIcon),
            contentDescription = stringResource(StringRes.searchIconDescription),
        )
    }

    val lambda4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResources.actionIcon),
            contentDescription = stringResource(StringRes.actionIconDescription),
        )
    }

    /**
     * Sample content: a row on the theme background with 4dp padding and 8dp between filters.
     */
    val lambda5: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .background(
                    AppTheme.colors.background,
                )
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The selected state appears both in the view data and in the separate selected
            // argument, and both are true here.
            BasicFilter(
                filterItemViewData = FilterItemViewData(
                    id = "id1",
                    title = "Engels",
                    subtitle = null,
                    selected = true,
                ),
                onClick = { },
                selected = true,
            )
            // Unselected in both places, so it shows the other state beside the first filter.
            BasicFilter(
                filterItemViewData = FilterItemViewData(
                    id = "id2",
                    title = "Nederlands",
                    subtitle = null,
                    selected = false,
                ),
                onClick = { },
                selected = false,
            )
        }
    }
}
