/*
 * Holds composable lambdas for the initial search screen: a leading suggestion icon, an action
 * icon, a list header row and two sample renderings built from fixed data. Because they are vals
 * on a Kotlin object, each lambda is created once and the same instance is shared by every caller.
 */
package search.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.category.nav.ContentState
import com.evsazo.shop.navigation.model.NavigationItem
import app.repository.SearchSuggestion.QuerySuggestion
import app.theme.AppTheme
import icons.R as IconsR
import palette.R as PaletteR
import strings.R as StringsR

object InitialSearchComposables {

    /**
     * The icon is decorative, so a null contentDescription keeps accessibility services from
     * announcing it; the uneven 14dp start and 18dp end padding spaces it away from the row text.
     */
    val iconLambda: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(IconsR.drawable.ic_suggestion),
            contentDescription = null,
            modifier = Modifier.padding(start = 14.dp, end = 18.dp),
            tint = AppTheme.colors.iconTint,
        )
    }

    /**
     * Unlike iconLambda, this icon has a string-resource description so it is announced, and it
     * carries no padding of its own.
     */
    val labelLambda: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(IconsR.drawable.ic_suggestion_action),
            contentDescription = stringResource(StringsR.string.suggestion_action_description),
            tint = AppTheme.colors.iconTint,
        )
    }

    /**
     * The opt-in is required because animateItemPlacement is experimental, and the lambda's
     * LazyItemScope receiver means it can only be emitted as an item of a lazy list.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val headerLambda: @Composable (LazyItemScope.() -> Unit) = {
        Row(
            modifier = Modifier
                .background(colorResource(PaletteR.color.header_background))
                .heightIn(min = 56.dp)
                .fillMaxWidth()
                .animateItemPlacement(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 24dp top and 8dp bottom padding push the text toward the following items inside
            // a row that is at least 56dp tall.
            Text(
                text = stringResource(StringsR.string.initial_suggestions_header),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                        bottom = 8.dp,
                    ),
                style = AppTheme.typography.headerStyle,
            )
        }
    }

    /**
     * Supplies three historic queries and a Loaded content state with one navigation item; the
     * flag is true and all four callbacks are empty, so interaction has no effect.
     */
    val previewLambda: @Composable (() -> Unit) = {
        InitialSearchSuggestions(
            listOf(
                QuerySuggestion.HistoricQuerySuggestion("lego"),
                QuerySuggestion.HistoricQuerySuggestion("stofzuiger"),
                QuerySuggestion.HistoricQuerySuggestion("playstation"),
            ),
            ContentState.Loaded(
                listOf(
                    NavigationItem(1L, "Muziek", "imageUrl", "imageHeaderUrl", "type", "", emptyList(), null),
                ),
            ),
            true,
            {},
            {},
            {},
            {},
        )
    }

    /**
     * Stacks SuggestionsHeader with false and then true so both variants are visible at once; its
     * callbacks do nothing.
     */
    val rowLambda: @Composable (() -> Unit) = {
        Column {
            SuggestionsHeader(false, {})
            SuggestionsHeader(true, {})
        }
    }
}
