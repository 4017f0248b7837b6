/*
 * Builds the screen shown after a product is chosen: a close bar, a confirmation message, the
 * chosen product, a titled scrolling list of recommended cards and a pinned bottom bar with two
 * buttons. RecommendationsPage keeps no state of its own. Every text, item and callback comes from
 * one RecommendationsState.Content, and clicks go straight back through its lambdas. The same
 * horizontalPadding is passed to each section so their edges line up, and TopBarWithCloseAction
 * picks the close button's slot from horizontalAlignment.
 */
package com.evsazo.shop.product.recommendations.addonpage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import buttons.CloseButton
import confirmationmessage.ConfirmationMessage
import app.recommendations.RecommendationsPageDefaults
import divider.ProductCardSpacer
import product.ProductItem
import app.productcard.ProductCard
import resources.R
import app.theme.AppTheme
import topbar.TopBar

/**
 * Only Content can be drawn here. bottomPadding is used only under the buttons, while
 * horizontalPadding sets the side insets of every section.
 */
@Composable
internal fun RecommendationsPage(
    state: RecommendationsState.Content,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = Dp(RecommendationsPageDefaults.INSTANCE.smallPadding),
    horizontalAlignment: Alignment.Horizontal = RecommendationsPageDefaults.INSTANCE.primaryTextStyle,
    horizontalPadding: Dp = Dp(RecommendationsPageDefaults.INSTANCE.verticalPadding),
) {
    // The outer Surface paints the theme background behind the whole page, including areas the
    // list leaves empty.
    Surface(
        modifier = modifier,
        color = AppTheme.colors.background
    ) {
        Column {
            TopBarWithCloseAction(horizontalAlignment = horizontalAlignment, onClose = state.onClose)
            ConfirmationMessage(
                text = state.confirmationMessage,
                modifier = Modifier
                    .padding(horizontal = horizontalPadding, vertical = 8.dp)
                    .fillMaxWidth()
            )
            // The product sits 10dp further in than the other sections. For example, with 16dp
            // padding it starts 26dp from each edge.
            ProductItem(
                state = state.product,
                modifier = Modifier.padding(horizontal = 10.dp + horizontalPadding, vertical = 8.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            ProductCardSpacer()
            Text(
                text = state.recommendationsTitle,
                modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 16.dp),
                style = AppTheme.typography.sectionTitle
            )
            // weight(1f) gives the list whatever height the header sections and bottom bar leave
            // over. The list scrolls inside that space while the buttons stay pinned at the
            // bottom.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each card becomes one lazy item, in list order. With an empty list no rows
                // appear, but the title above still shows.
                state.recommendations.forEach { productCard ->
                    item {
                        ProductCard(productCard)
                    }
                }
            }
            // The elevated bottom surface draws a shadow over the list's lower edge, setting the
            // buttons apart from scrolled content.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.background,
                elevation = AppTheme.elevations.bottomBar
            ) {
                Column(
                modifier = Modifier
                    .padding(start = horizontalPadding, top = 16.dp, end = horizontalPadding, bottom = bottomPadding)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                // fillMaxWidth followed by widthIn(max = 344.dp) fills narrow screens. On wider
                // ones it caps at 344dp, and CenterHorizontally centers the button.
                AppTextButton(
                    text = stringResource(
                        R.string.continue_to_basket
                    ),
                    onClick = state.onContinueToBasket,
                    modifier = Modifier
                        .fillMaxWidth()
                        .widthIn(max = 344.dp)
                )
                // This button uses the same width rules as the basket button, but its secondary
                // style ranks it below the basket action.
                AppTextButton(
                    text = stringResource(R.string.continue_shopping),
                    onClick = state.onContinueShopping,
                    modifier = Modifier
                        .fillMaxWidth()
                        .widthIn(max = 344.dp),
                    style = ButtonStyle2.secondaryButton()
                )

            }
            }
        }
    }
}

/**
 * The title is never centered. Only exactly Alignment.End uses the actions slot; Start,
 * CenterHorizontally and any other value use the navigation icon slot.
 */
@Composable
private fun TopBarWithCloseAction(
    horizontalAlignment: Alignment.Horizontal,
    onClose: () -> Unit,
) {
    // An end-aligned close button goes into the actions slot, otherwise into the navigation icon slot
    when (horizontalAlignment) {
        Alignment.End -> TopBar(centerTitle = false, actions = { CloseButton(onClose) })
        else -> TopBar(centerTitle = false, navigationIcon = { CloseButton(onClose) })
    }
}
