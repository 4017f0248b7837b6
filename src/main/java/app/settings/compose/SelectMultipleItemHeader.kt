/*
 * Renders a settings header from a SelectHeader as an optional clickable title above a row of
 * tiles, one per dashboard item. Each tile stacks a rounded banner of category icons over an
 * optional centred label. Taps on the title or on any tile go through one callback as
 * SettingsOverviewItem values. HeaderBanner turns a tile's categories into icon resources with
 * mapToIcons and draws each one with HeaderIcon, which adds a footer image chosen by the dark or
 * light theme. sampleHeader builds a fixed two-item header.
 */
package app.settings.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import actions.AppAction
import dashboardentry.SelectHeader
import app.resources.Drawables
import select.applySelectStyling
import app.theme.AppTheme
import com.evsazo.shop.settings.overview.SettingsOverviewItem

/**
 * Composes the Select header: an optional clickable heading followed by
 * a row of equally wide, clickable tiles.
 */
@Composable
fun SelectMultipleItemHeader(
    selectHeader: SelectHeader,
    onClick: (SettingsOverviewItem) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(horizontal = 16.dp),
    ) {
        // A null title skips both the heading and its 14 dp bottom gap, so the tile row starts at
        // the top of the padded column.
        selectHeader.title?.let { heading ->
            Text(
                text = heading.applySelectStyling(20.sp),
                modifier = Modifier
                    .padding(bottom = 14.dp)
                    .clickable { onClick(SettingsOverviewItem.SelectHeaderTitleItem) },
                style = AppTheme.typography.heading.copy(color = AppTheme.colors.headingText)
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Every tile gets weight 1f, so the row width minus the 8 dp gaps is split evenly;
            // with two items on a width W, each tile is W/2 minus 4 dp wide.
            selectHeader.dashboardItems.forEach {
                SelectHeaderItem(text = it.title, icons = it.categories, modifier = Modifier.weight(1f),
                    onClick = {
                        onClick(
                            SettingsOverviewItem.SelectHeaderItem(it.action)
                        )
                    })
            }
        }
    }
}

@Composable
private fun HeaderBanner(itemTypes: List<AppAction.LoyaltyCategory>?){
    // A null category list leaves icons null, so the banner still draws its background and padding
    // around an empty row.
    val icons = itemTypes?.let { it.mapToIcons() }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(AppTheme.colors.bannerBackground)
            .padding(8.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Icons are placed in one row, 8 dp apart, in the order mapToIcons returns them.
            icons?.forEach { HeaderIcon(it) }
        }
    }

}

@Composable
private fun HeaderIcon(icon: Int) {
    // The footer is chosen for each icon, so every icon in a banner carries the same theme-matched
    // footer beneath it.
    val footerIcon =
        if (AppTheme.isDark) {
            Drawables.iconFooterDark
        } else {
            Drawables.iconFooterLight
        }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (icon == Drawables.featuredIcon ||
            icon == Drawables.featuredIconAlternate) {
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(32.dp))
        } else {
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(32.dp))
        }
        // The footer has no size modifier, so it is drawn at its resource's own size, while the
        // icon above is fixed at 32 dp.
        Image(painterResource(footerIcon), contentDescription = null)
    }
}

@Composable
fun SelectHeaderItem(
    text: String?,
    icons: List<AppAction.LoyaltyCategory>?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before clickable in the chain, so the press indication is bounded by the 4 dp
    // rounded corners.
    val clippedModifier: Modifier = modifier.clip(RoundedCornerShape(4.dp))
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = clippedModifier.clickable { onClick() }
    ) {
        HeaderBanner(icons)
        // Without text the tile shows only the banner, and its height comes from the icons alone.
        text?.let {
            Text(
                text = it.applySelectStyling(14.sp),
                modifier = Modifier.padding(vertical = 2.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.itemLabel
            )
        }
    }
}

/**
 * Returns a fixed header with a title and two items, each holding one category and a URL
 * navigation action with an empty context map.
 */
fun sampleHeader(): SelectHeader {
    return SelectHeader(
        title = "Mijn [select-logo]",
        dashboardItems = listOf(
            AppAction(
                title = "Cadeau Sparen",
                categories = listOf(AppAction.LoyaltyCategory.GIFT),

                action = AppAction.NavigationAction(
                    type = AppAction.ActionType.URL,
                    key = "SOME FANCY URL", context = emptyMap()
                ),
            ),
            AppAction(
                title = "Select-Deals voor jou",
                categories = listOf(AppAction.LoyaltyCategory.SELECT_DEALS_BOX),
                action = AppAction.NavigationAction(
                    type = AppAction.ActionType.URL,
                    key = "SOME FANCY URL", context = emptyMap()
                ),
            ),
        ),
    )
}
