package home.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsazo.shop.home.ui.HomeAction2
import resources.IconResources
import resources.StringRes
import app.theme.AppTheme

internal object HomeSearchBarComposables {

    /**
     * The icon's content description reuses the search hint, so accessibility services read that
     * hint aloud.
     */
    private val HomeSearchBarLambda1 = @Composable {
        Icon(
            painter = painterResource(IconResources.ICON_SEARCH),
            contentDescription = stringResource(StringRes.SearchHint),
            tint = AppTheme.colors.icon,
        )
    }

    /**
     * Renders the search bar content with fixed padding and a no-op action handler.
     */
    private object HomeSearchBarLambda2 {

        /**
         * Ignores every action, so the sample search bar does nothing on input.
         */
        private object NoOpSearchBarActionLambda {
            fun onAction(action: HomeAction2) {
                // no-op
            }
        }

        /**
         * Padding is fixed at 16dp on all sides, and the bar's component (its tracking ids) is passed as null.
         */
        @Composable
        operator fun invoke(): Unit {
            HomeSearchBar(
                searchBar = null,
                contentPadding = PaddingValues(16.dp),
                onClick = NoOpSearchBarActionLambda::onAction,
            )
        }
    }

    internal val searchBarLambda1: @Composable () -> Unit = HomeSearchBarLambda1
    /**
     * The object has a composable invoke() but is not itself a composable lambda, so it is wrapped
     * in one.
     */
    internal val searchBarLambda2: @Composable () -> Unit = { HomeSearchBarLambda2() }
}
