/*
 * Connects the home screen's brand carousel data to the shared BrandsCarousel. Only Brand2 entries
 * are shown, and each tap becomes a HomeAction2.Brand built from that brand's id, hookId, position
 * and landing page URL.
 */
package home.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.deals.HomeBrandsCarouselComponent
import brands.BrandsCarousel
import com.evsazo.shop.home.ui.HomeAction2

@Composable
fun HomeBrandsCarousel(
  data: HomeBrandsCarouselComponent,
  onClick: (action: HomeAction2.Brand) -> Unit,
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
) {
  // Keying remember on onClick keeps the same wrapper lambda across recompositions until the
  // caller passes a new callback.
  val stableOnClick = remember(onClick) {
    { brand: app.brands.Brand2 ->
      onClick(HomeAction2.Brand(brand.id, brand.hookId, brand.position, brand.landingPageUrl))

    }
  }
  // Entries in data.brands that are not Brand2 are filtered out, so they are never shown and
  // cannot be clicked.
  BrandsCarousel(
    data.title,
    data.brands.filterIsInstance<app.brands.Brand2>(),
    stableOnClick,
    modifier = modifier,
    contentPadding = contentPadding
  )
}
