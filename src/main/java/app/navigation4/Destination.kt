/*
 * Defines the app's navigation targets as one sealed hierarchy, where each variant is a screen or
 * action and carries only the arguments needed to open it. Variants without arguments are
 * singleton data objects. Variants with arguments are data classes, so two targets with equal
 * arguments compare equal.
 */
package app.navigation4

import app.deals3.DealType
import app.video.PlayerLayout
import text.FormattedText
import product.basket.RecommendationsScreenData
import app.product.media.MediaItem
import java.util.UUID

/**
 * Being sealed, every subtype is declared here, so a `when` over Destination can be exhaustive
 * without an else branch.
 */
sealed class Destination : Destination2() {

  data object Game : Destination()

  /**
   * A plain class rather than a data object, so equality is by reference and two Notifications
   * instances are never equal.
   */
  class Notifications : Destination()

  /**
   * id defaults to null, so callers that omit it get an untagged player target.
   */
  data class VideoPlayer(
    val playWhenReady: Boolean,
    val startMuted: Boolean,
    val videoStyle: PlayerLayout,
    val videoUrl: String,
    val id: UUID? = null,
  ) : Destination()

  data object Search : Destination()

  data class WebView(val url: String, val titleStyle: TitleStyle) : Destination() {
    enum class TitleStyle {
      NONE,
      SMALL,
      LARGE,
    }
  }

  data class CategoryNavigation(
    val id: Long
  ) : Destination()

  data object BarcodeScanner : Destination()

  data object Login : Destination()

  /**
   * All four fields are nullable with no defaults, so every caller must pass each one, even when
   * passing null.
   */
  data class ProductList(
    val query: String?,
    val categoryCode: String?,
    val categoryId: String?,
    val searchType: String?
  ) : Destination()

  data class ProductPage(val productId: String) : Destination()

  data object Maintenance : Destination()

  data object Orders : Destination()
  data object OrderOverview : Destination()

  data class SelectInfo(
    val isFromBasket: Boolean = false
  ) : Destination()

  data object SelectCalculator : Destination()

  /**
   * sortOption and selectedTab default to null, so Offers("p1") opens with no sort or tab chosen.
   */
  data class Offers(
    val productId: String,
    val sortOption: String? = null,
    val selectedTab: String? = null
  ) : Destination()

  /**
   * With no extra arguments, a single-product result is redirected, the previous fragment is kept,
   * and no number filters are applied.
   */
  data class Category(
    val categoryId: String,
    val redirectSingleProduct: Boolean = true,
    val removePreviousFragment: Boolean = false,
    val numberFilters: List<String> = emptyList()
  ) : Destination()

  /**
   * Only sellerId is required; the three offer and product ids are nullable but have no defaults.
   */
  data class Seller(
    val sellerId: String,
    val offerId: String?,
    val productId: String?,
    val sellingOfferId: String?,
  ) : Destination()

  data class Party(val partyId: String) : Destination()

  data class WishListGiftFinder(val giftFinderUrl: String) : Destination()

  data class WishList(val wishListId: String, val wishListName: String) : Destination()

  data class RequireUpdate(
    val title: FormattedText,
    val description: FormattedText,
    val action: FormattedText
  ) : Destination()

  /**
   * Same fields as RequireUpdate, but as a separate type so a `when` can route the two cases
   * apart.
   */
  data class UnsupportedOS(
    val title: FormattedText,
    val description: FormattedText,
    val action: FormattedText
  ) : Destination()

  data object Licenses : Destination()

  data object PlayStore : Destination()


  data class ProductGallery(
    val index: Int,
    val previews: List<MediaItem>
  ) : Destination()

  data class WriteReview(val productId: String) : Destination()

  data class ConsentDialog(val isDataSharing: Boolean) : Destination()

  /**
   * Both ids default to null, so ShopDeLook() is valid with neither given.
   */
  data class ShopDeLook(val categoryId: String? = null, val lookId: String? = null) : Destination()

  data class BrandPage(val brandId: String) : Destination()

  data class BrandCampaign(val brandId: String, val campaignName: String) : Destination()

  data object OrdersReturnable : Destination()

  data object OrdersReturned : Destination()

  /**
   * reviewId defaults to null, so Reviews("p1") names no particular review.
   */
  data class Reviews(val productId: String, val reviewId: String? = null) : Destination()
  data class Storefront(val storefrontId: String) : Destination()

  data class SpecificationsPage(val productId: String) : Destination()

  data class AddOnPage(val page: RecommendationsScreenData) : Destination()

  data class Recommendations(val productId: String) : Destination()

  data class ValdeNor(val feedType: DealType) : Destination()
}
