/*
 * Shows brand campaign cards on the home screen, each pairing a cropped image with a coloured text
 * panel that holds a logo, a title and a subtitle. Tapping a card sends a
 * HomeAction2.BrandCampaign carrying the card's link URL and promo code. HomeBrandCampaigns picks
 * the layout: a scrolling LazyRow on tablets or in landscape, otherwise a one-card-per-page pager
 * with dot indicators. The onClick callback is passed down unchanged, and the only state kept here
 * is the pager state.
 */
package home.compose

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.tooling.adaptiveColor
import app.deals.BrandCampaigns
import app.deals.HomeBrandCampaignComponent
import app.resources.R
import app.theme.AppTheme
import app.theme.Palette as Colors
import coil.compose.AsyncImage
import com.evsazo.shop.home.ui.HomeAction2

@Composable
private fun BrandCampaign(
  component: HomeBrandCampaignComponent,
  onClick: (action: HomeAction2.BrandCampaign) -> Unit
) {
  // The card is capped at 400dp wide and fixed at 144dp tall. The clip comes before clickable, so
  // the press ripple is also cut to the rounded corners.
  Row(
    modifier = Modifier
      .height(144.dp)
      .widthIn(max = 400.dp)
      .clip(RoundedCornerShape(16.dp))
      .clickable {
        // The card sends only its link URL and promo code; the caller decides how to open them.
        onClick(
          HomeAction2.BrandCampaign(
            url = component.linkUrl,
            promoCode = component.promoCode
          )
        )
      },
  ) {
    // Crop fills the image slot without letterboxing. If loading fails, the placeholder drawable
    // is shown instead.
    AsyncImage(
      model = component.imageUrl,
      contentDescription = null,
      contentScale = ContentScale.Crop,
      error = painterResource(R.drawable.image_placeholder),
      // The placeholder is only shown in previews
      placeholder = if (LocalInspectionMode.current) painterResource(R.drawable.image_placeholder) else null,
      modifier = Modifier
        .fillMaxHeight()
        .weight(.3f),
    )
    // The 0.3 and 0.7 weights split the row's width: at the 400dp cap, the image gets about 120dp
    // and this panel about 280dp. Background comes before padding, so the colour also fills the
    // 16dp side padding.
    Column(
      modifier = Modifier
        .fillMaxHeight()
        .weight(.7f)
        .background(HomeBrandCampaignDefaults.backgroundColor(component))
        .padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.Center,
    ) {
      // Only the logo's height is fixed at 20dp; its width is not limited here.
      AsyncImage(
        model = component.logoUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        error = painterResource(R.drawable.image_placeholder),
        placeholder = if (LocalInspectionMode.current) painterResource(R.drawable.image_placeholder) else null,
        modifier = Modifier.height(20.dp),
      )
      Text(
        text = component.title,
        style = AppTheme.typography.body.copy(color = HomeBrandCampaignDefaults.titleColor(component)),
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Start,
        modifier = Modifier.padding(top = 8.dp),
        maxLines = 2
      )
      // The subtitle is held to one bold line, while the title above may wrap to two before
      // ellipsizing.
      Text(
        text = component.subtitle,
        style = AppTheme.typography.body.copy(color = HomeBrandCampaignDefaults.subtitleColor(component)),
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Start,
        modifier = Modifier.padding(top = 4.dp),
        maxLines = 1
      )
    }
  }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BrandCampaignPager(
  brands: List<HomeBrandCampaignComponent>,
  contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
  onClick: (action: HomeAction2.BrandCampaign) -> Unit

) {
  Column {
    // The page count is a lambda, so it reads brands.size each time it is asked. With an empty
    // list, the pager has no pages and no dots are drawn.
    val pagerState = rememberPagerState(pageCount = { brands.size })
    HorizontalPager(
      state = pagerState,
      contentPadding = contentPadding,
      pageSpacing = 8.dp
    ) { page ->
      BrandCampaign(brands[page], onClick)
    }

    Row(
      Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Center
    ) {
      // One dot per brand, and the dot whose index matches currentPage uses the selected colours.
      // For example, with three brands on page 1, the middle dot is highlighted.
      repeat(brands.size) { iteration ->
        val color =
          if (pagerState.currentPage == iteration) {
            adaptiveColor(Colors.indicatorSelected, Colors.indicatorSelectedDark)
          } else {
            adaptiveColor(Colors.indicatorUnselected, Colors.indicatorUnselectedDark)
          }
        // Padding comes before clip and background, so the colour covers only the 8dp circle. Each
        // dot then takes 16dp across, with 8dp between neighbouring circles.
        Box(
          modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 8.dp)
            .clip(CircleShape)
            .background(color)
            .size(8.dp)
        )
      }
    }
  }
}

@Composable
fun HomeBrandCampaigns(
  data: BrandCampaigns,
  onClick: (action: HomeAction2.BrandCampaign) -> Unit,
  contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),

  ) {
  // Either condition alone switches to the LazyRow, which shows every campaign side by side with
  // 8dp gaps instead of paging.
  if (AppTheme.windowSize.isTablet || LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
    LazyRow(
      contentPadding = contentPadding,
      horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      items(
        items = data.campaigns,
      ) { campaign ->
        BrandCampaign(component = campaign, onClick = onClick)
      }
    }
  } else {
    // Portrait phones get one card per page, with dots to show the current position.
    BrandCampaignPager(data.campaigns, contentPadding, onClick)
  }
}
