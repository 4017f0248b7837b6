/*
 * Holds composable lambdas for the search suggestion list: an announced action icon and a sample
 * rendering of SearchSuggestions filled with fixed data. As vals on a Kotlin object, each lambda
 * is built once and shared.
 */
package search.ui.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.repository.SearchSuggestion.CategorizedSuggestion
import app.repository.SearchSuggestion.ProductSuggestion
import app.repository.SearchSuggestion.QuerySuggestion
import app.theme.AppTheme
import icons.R as IconsR
import strings.R as StringsR

object SearchSuggestionsComposables {

    /**
     * The description string lets accessibility services announce this action icon.
     */
    val iconLambda: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(IconsR.drawable.ic_search_suggestion_action),
            contentDescription = stringResource(StringsR.string.search_suggestion_action_description),
            tint = AppTheme.colors.iconTint,
        )
    }

    /**
     * With query "go", the list holds one of each kind: historic and remote query suggestions,
     * historic and remote categorized suggestions sharing "123", and two product suggestions that
     * differ in their last boolean; both callbacks are empty.
     */
    val actionLambda: @Composable (() -> Unit) = {
        SearchSuggestions(
            "go",
            true,
            true,
            listOf(
                QuerySuggestion.HistoricQuerySuggestion("lego"),
                CategorizedSuggestion.HistoricCategorySuggestion("lego bouwpakket", "123"),
                QuerySuggestion.RemoteQuerySuggestion("lego friends"),
                CategorizedSuggestion.RemoteCategorySuggestion("lego minecraft", "123"),
                ProductSuggestion("LEGO Creator Expert Bloemenboeket - Botonical", "", "", false),
                ProductSuggestion("LEGO 18+", "", "", true),
            ),
            {},
            {},
        )
    }
}
