/*
 * Draws the top bar for a wishlist details screen, and the title area depends on which TopBarState
 * subtype arrives. The content state shows the wishlist name with a subtitle built by
 * annotatedSubtitle, and the initial state shows only the name, or an empty string when it is
 * null; any other state leaves the title blank. Taps go back to the caller through onClick as
 * WishListAction values. The navigation icon sends Back, and the overflow button sends EditMenu,
 * which carries the name, the privacy and the deletable flag.
 */
package app.wishlist.bulkedit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.strings.R
import app.theme.FontFamilies as AppFonts
import app.theme.AppTheme
import buttons.MoreButton
import com.evsazo.shop.wishlist.details.ui.WishListAction2 as WishListAction
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState
import wishlist4.WishListPrivacy as Privacy

@Composable
fun WishListDetailsTopBar(
    state: WishListDetailsState.TopBarState,
    onClick: (WishListAction) -> Unit,
    privacy: Privacy = Privacy.Unknown,
    elevation: Dp = 0.dp
) {
    // Elevation goes only to the Surface, while TopAppBar below is fixed at 0.dp, so any shadow
    // comes only from the caller's elevation argument.
    Surface(color = AppTheme.colors.surface, elevation = elevation) {
        TopAppBar(
            title = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    when (state) {
                        is WishListDetailsState.TopBarState.TopBarContentState -> {
                            Text(
                                text = state.wishListName,
                                style = AppTheme.typography.titleLarge
                            )
                            Text(
                                text = annotatedSubtitle(state.itemCount, privacy),
                                style = AppTheme.typography.bodyMedium.copy(fontFamily = AppFonts.regular)
                            )
                        }
                        is WishListDetailsState.TopBarState.InitialTopBarState -> {
                            val name = state.wishListName
                            Text(
                                text = name ?: "",
                                style = AppTheme.typography.titleLarge
                            )
                        }
                        else -> {}
                    }
                }
            },
            navigationIcon = {
                IconButton(
                    onClick = { onClick(WishListAction.Back) },
                    content = WishListTopBarLambdas.topBarNavigationIconLambda
                )
            },
            actions = {
                if (state is WishListDetailsState.TopBarState.TopBarContentState && state.isOverflowVisible) {
                    // This button exists only for the content state with isOverflowVisible true.
                    // isPublic is true only for Public, so both Private and Unknown send false.
                    MoreButton(onClick = {
                        onClick(
                            WishListAction.EditMenu(
                                state.wishListName,
                                isPublic = privacy == Privacy.Public,
                                isDeletable = state.isDeletable
                            )
                        )
                    })
                }
            },
            backgroundColor = AppTheme.colors.surface,
            elevation = 0.dp,
            modifier = Modifier.padding(bottom = 12.dp)
        )
    }
}

@Composable
fun annotatedSubtitle(
    itemCount: Int,
    privacy: Privacy,
) = buildAnnotatedSubtitle(itemCount, privacy)

@Composable
private fun buildAnnotatedSubtitle(itemCount: Int, privacy: Privacy) = buildAnnotatedString {
    withStyle(SpanStyle(color = AppTheme.colors.secondaryText)) {
        // itemCount is both the quantity that picks the plural form and its format argument, so a
        // count of 1 selects the singular form and fills in 1.
        append(pluralStringResource(R.plurals.item_count, itemCount, itemCount))
    }
    // Only Private and Public map to a label. Unknown and any other value give null, which skips
    // the whole also block, so the subtitle is just the item count with no separator.
    when (privacy) {
        Privacy.Private -> stringResource(R.string.private_label)
        Privacy.Public -> stringResource(R.string.public_label)
        else -> null
    }?.also { privacyTranslation ->
        withStyle(SpanStyle(color = AppTheme.colors.secondaryText)) {
            append(stringResource(R.string.separator))
        }
        // The privacy label uses onSurface, so it stands apart from the secondaryText used for the
        // count and the separator.
        withStyle(SpanStyle(color = AppTheme.colors.onSurface)) {
            append(privacyTranslation)
        }
    }
}
