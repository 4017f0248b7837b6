/*
 * Provides two composable lambdas for the wish-list top bar. One draws a themed back-arrow icon.
 * The other stacks several WishListDetailsTopBar instances in a column: one per WishListEnum
 * value, all sharing the same content state, followed by one in its initial state. All clicks go
 * to handlers that ignore them.
 */
package app.wishlist.bulkedit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.evsazo.shop.wishlist.details.ui.WishListAction2 as WishListAction
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState
import resources.StringRes
import wishlist4.WishListPrivacy as WishListEnum

internal object WishListTopBarLambdas {
    internal object TopBarNavigationIconLambda {
        @Composable
        fun renderContent() {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = stringResource(StringRes.topBarNavigationIconDescription),
                tint = AppTheme.colors.icon
            )
        }
    }

    internal object TopBarActionsLambda {
        /**
         * Neither handler does anything; they are separate only so that each group of bars gets
         * its own onClick reference.
         */
        internal object TopBarEnumClickHandler {
            fun consume(it: WishListAction) {}
        }

        internal object TopBarTitleClickHandler {
            fun consume(it: WishListAction) {}
        }

        @Composable
        fun renderContent() {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The bars appear in the enum's declaration order. Only privacy changes between
                // them, so a new enum entry adds one more bar automatically.
                WishListEnum.values().forEach { entry ->
                    WishListDetailsTopBar(
                        state = WishListDetailsState.TopBarState.TopBarContentState(
                            wishListName = "Mijn verlanglijstje",
                            itemCount = 10,
                            isDeletable = true,
                            isOverflowVisible = true
                        ),
                        onClick = TopBarEnumClickHandler::consume,
                        privacy = entry
                    )
                }
                // No privacy is passed here, so this bar uses the parameter's default value. Only
                // the list name is supplied in the initial state.
                WishListDetailsTopBar(
                    state = WishListDetailsState.TopBarState.InitialTopBarState(
                        wishListName = "Mijn verlanglijstje"
                    ),
                    onClick = TopBarTitleClickHandler::consume
                )
            }
        }
    }

    val topBarNavigationIconLambda: @Composable () -> Unit = @Composable {
        TopBarNavigationIconLambda.renderContent()
    }

    val topBarActionsLambda: @Composable () -> Unit = @Composable {
        TopBarActionsLambda.renderContent()
    }
}
