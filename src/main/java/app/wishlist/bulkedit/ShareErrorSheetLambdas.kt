/*
 * Provides two composable lambdas for a sheet shown when sharing fails. The first draws the sheet
 * body: an illustration, a title and a message. The second draws the whole sheet through
 * showShareErrorSheet, with a click handler that ignores every action. Each public value only
 * forwards to the renderContent of its nested object, and no state is kept between recompositions.
 */
package app.wishlist.bulkedit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.Palette as Colors
import com.evsazo.shop.wishlist.details.ui.WishListAction2 as WishListAction
import illustrations.IllustrationRes
import androidx.compose.foundation.layout.ColumnScope
import resources.StringRes

internal object ShareErrorSheetLambdas {
    internal object ShareErrorSheetContentLambda {
        @Composable
        fun renderContent() {
            val sheetBackgroundColor = Colors.black
            // The background is set before the padding, so the black colour also fills the padded
            // margins. The side padding comes from theme spacing, the bottom padding is a fixed
            // 24dp, and there is no top padding.
            val wishListRowModifier = Modifier
                .background(sheetBackgroundColor)
                .padding(
                    start = AppTheme.spacing.horizontalPadding,
                    end = AppTheme.spacing.horizontalPadding,
                    bottom = 24.dp
                )
            Box(modifier = wishListRowModifier) {
                // fillMaxWidth(0.5f) sizes the column to half the width offered to the Box. Its
                // children are 16dp apart, and any spare height centres them vertically.
                Column(
                    modifier = Modifier.fillMaxWidth(0.5f),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null contentDescription marks the illustration as decorative, so
                    // accessibility services skip it and read only the two texts.
                    Image(
                        painter = painterResource(IllustrationRes.shareError),
                        contentDescription = null
                    )
                    val title = stringResource(StringRes.shareErrorTitle)
                    // copy changes only the colour of the theme's title style and keeps its other
                    // attributes; the message below does the same with the body style.
                    Text(
                        text = title,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title.copy(color = Colors.textPrimary)
                    )
                    val body = stringResource(StringRes.shareErrorMessage)
                    Text(
                        text = body,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body.copy(color = Colors.textSecondary)
                    )
                }
            }
        }
    }

    internal object ShareErrorSheetActionLambda {
        @Composable
        fun renderContent() {
            // Every action the sheet sends through onClick is dropped here.
            showShareErrorSheet(onClick = ShareErrorSheetNoOpConsumer::consume)
        }

        internal object ShareErrorSheetNoOpConsumer {
            /**
             * The body is empty; the method reference exists only to match the onClick parameter
             * type.
             */
            fun consume(it: WishListAction) {}
        }
    }

    /**
     * The ColumnScope receiver is not used by the body.
     */
    val shareErrorSheetContentLambda: @Composable ColumnScope.() -> Unit = @Composable {
        ShareErrorSheetContentLambda.renderContent()
    }

    val shareErrorSheetActionLambda: @Composable () -> Unit = @Composable {
        ShareErrorSheetActionLambda.renderContent()
    }
}
