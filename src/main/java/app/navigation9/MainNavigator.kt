/*
 * Turns navigation destinations into screen changes inside the main activity. Screens that live in
 * the main tabs are built as fragments, usually carrying the caller's NavigationContext through
 * addToFragment, and handed to MainTabNavigator. That navigator either pushes them, replaces a
 * tab's root, adds them only if absent, or switches tab and replaces the content there. Other
 * destinations start their own activity through an Intent launched from the held MainActivity.
 * Feature flags pick the storefront screen, and the multi-pane check picks where orders open.
 */
package app.navigation9

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation4.Destination
import app.navigation4.Destination.*
import app.navigation4.Destination2
import app.navigation4.Navigator
import app.navigation4.RoutedDestination
import app.navigation6.NavigationContext
import app.navigation6.addToFragment
import app.deals3.DealType
import app.fragment.MainTab
import app.main.MainTabNavigator
import app.offers2.ProductCondition
import resources.StringRes
import app.select.calculator.SelectCalculatorDestination
import app.startup.BasketScreenView
import app.startup.MultiPaneNavigation
import app.video.PlayerLayout
import com.evsazo.shop.auth.ui.login.AuthenticationActivity
import com.evsazo.shop.category.ui.CategoryNavigationFragment
import com.evsazo.shop.compose.ui.VideoPlayerActivity
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.game.ui.GameActivity
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.maintenance.ui.MaintenanceActivity
import com.evsazo.shop.offers.ui.OffersFragment
import com.evsazo.shop.orders.ui.OrderOverviewFragment
import com.evsazo.shop.pdp.ProductDetailsFragment
import com.evsazo.shop.pdp.gallery.GalleryActivity
import com.evsazo.shop.valdenor.ui.ValdeNorFragment
import com.evsazo.shop.privacy.ui.PrivacyConsentFragment
import com.evsazo.shop.product.recommendations.addonpage.ui.RecommendationsActivity
import com.evsazo.shop.product.specifications.ui.SpecificationsActivity
import com.evsazo.shop.productlist.ui.ProductListFragment
import com.evsazo.shop.reviews.ui.reviewspage.ReviewsFragment
import com.evsazo.shop.reviews.write.ui.WriteReviewActivity
import com.evsazo.shop.search.ui.SearchFragment
import com.evsazo.shop.select.calculator.SelectCalculatorActivity
import com.evsazo.shop.seller.SellerDetailsFragment
import com.evsazo.shop.settings.overview.SettingsOverviewHostFragment
import com.evsazo.shop.shopdelook.summary.ui.LookSummaryFragment
import com.evsazo.shop.simple.brand.BrandCampaignPageFragment
import com.evsazo.shop.simple.brand.BrandPageFragment
import com.evsazo.shop.simple.storefront.StorefrontFragment
import com.evsazo.shop.storefront.ui.StorefrontDetailsFragment
import com.evsazo.shop.update.ui.UnsupportedAppActivity
import com.evsazo.shop.web.ui.WebViewFragment
import com.evsazo.shop.wishlist.details.ui.WishListDetailsFragment
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import product.basket.RecommendationsScreenData
import java.util.UUID

/**
 * The activity is held as MainActivity rather than a plain Context because openMaintenance must
 * call finish on it; it is also passed as the Context to every intent-launching helper.
 */
class MainNavigator(
  private val context: MainActivity,
  private val mainFragmentSwitcher: MainTabNavigator,
  private val multiPaneNavigation: MultiPaneNavigation,
  private val featureFlags: FeatureFlags,
) : Navigator {

  /**
   * A RoutedDestination carries its own context, and that context is used in place of the
   * argument: navigate(RoutedDestination(d, ctxA), ctxB) routes d with ctxA.
   */
  @Suppress("LongMethod")
  override fun navigate(voyage: Destination2, navigationContext: NavigationContext?) {
    when (voyage) {
      is Destination -> routeAction(voyage, navigationContext)
      is RoutedDestination -> routeAction(voyage.destination, voyage.navigationContext)
    }
  }

  private fun routeAction(destination: Destination, navigationContext: NavigationContext?) {
    // BarcodeScanner builds a fresh search screen, while Search only refreshes the one already
    // shown; Game has no "is" because it is matched by equality as a single object.
    when (destination) {
      is BarcodeScanner -> openSearch(navigationContext)
      is Search -> refreshSearch()
      is Offers -> openOffers(destination, navigationContext)
      is ProductPage -> openProductDetails(destination, navigationContext)
      is ProductGallery -> openGallery(context, destination)
      is ProductList -> openProductList(destination, navigationContext)
      is Party -> openSearchProducts(destination, navigationContext)
      is WebView -> openWebView(destination, navigationContext)
      is Category -> openSearchResults(destination, navigationContext)
      is CategoryNavigation -> openCategory(destination, navigationContext)
      is WishListGiftFinder -> openWebViewFragment(destination)
      is WishList -> openWishListDetails(destination, navigationContext)
      is OrdersReturnable -> openReturnableOrders()
      is OrdersReturned -> openReturnedOrders()
      is Orders -> openOrdersOrSettings()
      is OrderOverview -> openOrderOverview()
      is Reviews -> openReviews(destination, navigationContext)
      is WriteReview -> openWriteReview(context, destination)
      is Licenses -> openOssLicenses(context)
      is Login -> openAuthentication(context)
      is UnsupportedOS -> openUnsupportedAppDialog(context, destination)
      is RequireUpdate -> openUnsupportedAppForced(context, destination)
      is Seller -> openSellerDetails(destination, navigationContext)
      is PlayStore -> openPlayStore(context)
      is AddOnPage -> openRecommendations(context, destination.page)
      is ValdeNor -> openValdeNor(destination.feedType, navigationContext)
      is SelectCalculator -> openCalculator(context)
      is SelectInfo -> openCalculatorForProduct(context, destination)
      is ShopDeLook -> openLookSummary(destination, navigationContext)
      is Storefront -> openStorefront(destination, navigationContext)
      is ConsentDialog -> openPrivacyConsent(destination.isDataSharing)
      is BrandPage -> openBrandPage(destination, navigationContext)
      is SpecificationsPage -> openSpecifications(context, destination.productId)
      is BrandCampaign -> openBrandCampaign(destination, navigationContext)
      is Maintenance -> openMaintenance()
      is VideoPlayer -> {
        // with() spreads the destination's fields into openVideoPlayer, whose parameter order
        // differs from the one createIntent expects.
        with(destination) { openVideoPlayer(context, id, playWhenReady, startMuted, videoStyle, videoUrl) }
      }
      Game -> openGame(context)
      // The product page asks for this, but no screen of the app opens a product's recommendations by its id.
      is Recommendations -> Unit
      // The product page's notification button: the account tab's notification settings.
      is Notifications -> openNotificationSettings()
    }
  }

  /**
   * The offers tab arrives as a string and is mapped by toOffersType, so a null or unknown tab
   * opens with ProductCondition.NONE.
   */
  private fun openOffers(offers: Destination.Offers, navigationContext: NavigationContext?) {
    val fragment = OffersFragment.newInstance(offers.productId, offers.sortOption, toOffersType(offers.selectedTab))
    mainFragmentSwitcher.navigateTo(fragment.addToFragment(navigationContext))
  }

  private fun openProductDetails(productPage: Destination.ProductPage, navigationContext: NavigationContext?) {
    val fragment = ProductDetailsFragment.newInstance(productPage.productId)
    mainFragmentSwitcher.navigateTo(fragment.addToFragment(navigationContext))
  }

  private fun openProductList(productList: Destination.ProductList, navigationContext: NavigationContext?) {
    with(productList) {
      // A given search type is added to the (possibly new) navigation context.
      val context = searchType?.let { (navigationContext ?: NavigationContext()).copy(searchType = it) } ?: navigationContext
      val fragment = ProductListFragment.createForSearch(query, categoryCode, categoryId)
      // TAG_SEARCH_RESULTS is shared with party and category result lists.
      mainFragmentSwitcher.navigateTo(fragment.addToFragment(context), TAG_SEARCH_RESULTS)
    }
  }

  /**
   * The gift finder page gets neither a navigation context nor a tag.
   */
  private fun openWebViewFragment(giftFinder: Destination.WishListGiftFinder) {
    val fragment = WebViewFragment.newInstance(giftFinder.giftFinderUrl)
    mainFragmentSwitcher.navigateTo(fragment)
  }

  private fun openWishListDetails(wishList: Destination.WishList, navigationContext: NavigationContext?) {
    val fragment = WishListDetailsFragment.newInstance(wishList.wishListId, wishList.wishListName, false).addToFragment(navigationContext)

    // The tag includes the list id, so wish list "42" is tagged "wish-list-42" and different lists
    // do not share a tag.
    mainFragmentSwitcher.navigateTo(fragment, "${WISHLIST_DETAILS_TAG}${wishList.wishListId}")
  }

  private fun openSearch(navigationContext: NavigationContext?) {
    // Switches to the search tab, clears that tab's back stack where possible and puts a new
    // SearchFragment under the tab's root tag.
    mainFragmentSwitcher.changeTab(MainTab.SEARCH) {
      popBackStackIfPossible()

      val fragment = SearchFragment.newInstance(true).addToFragment(navigationContext)
      replaceFragment(fragment, searchTag)
    }
  }

  private fun refreshSearch() {
    // Looks up the search screen by the tag openSearch stores it under; if none is found or it is
    // not a BasketScreenView, the safe cast yields null and nothing is refreshed.
    mainFragmentSwitcher.changeTab(MainTab.SEARCH) {
      popBackStackIfPossible()

      val screen = fragmentManager?.findFragmentByTag(searchTag) as? BasketScreenView
      screen?.refresh()
    }
  }

  private fun openSearchProducts(party: Destination.Party, navigationContext: NavigationContext?) {
    val fragment = ProductListFragment.createForParty(party.partyId)
    mainFragmentSwitcher.navigateTo(fragment.addToFragment(navigationContext), TAG_SEARCH_RESULTS)
  }

  private fun openWebView(webView: Destination.WebView, navigationContext: NavigationContext?) {
    val fragment = WebViewFragment.newInstance(webView.url, toTitleStyle(webView.titleStyle))
    // This literal tag is not among the companion constants.
    mainFragmentSwitcher.navigateTo(fragment.addToFragment(navigationContext), "ACTION_OPEN_URL")
  }

  private fun openSearchResults(category: Destination.Category, navigationContext: NavigationContext?) {
    val fragment = ProductListFragment.createForNumberFilters(category.categoryId, category.numberFilters, category.redirectSingleProduct)
    val addToFragment = fragment.addToFragment(navigationContext)
    // When removePreviousFragment is set, the results replace the tab's root fragment instead of
    // being pushed on top.
    if (category.removePreviousFragment) {
      mainFragmentSwitcher.replaceRootFragment(addToFragment, TAG_SEARCH_RESULTS)
    } else {
      mainFragmentSwitcher.navigateTo(addToFragment, TAG_SEARCH_RESULTS)
    }
  }

  private fun openCategory(categoryNavigation: Destination.CategoryNavigation, navigationContext: NavigationContext?) {
    mainFragmentSwitcher.navigateTo(CategoryNavigationFragment.newInstance(categoryNavigation.id).addToFragment(navigationContext))
  }

  private fun openPrivacyConsent(dataSharing: Boolean) {
    val fragment = PrivacyConsentFragment.newInstance(dataSharing)
    // Unlike the other fragment screens, the consent dialog goes through addIfAbsent under a fixed
    // tag.
    mainFragmentSwitcher.addIfAbsent(fragment, "PrivacyConsentDialog")
  }

  private fun openOrdersOrSettings() {
    // On tablet layouts orders open inside the settings tab, like openOrderOverview; otherwise an
    // OrderOverviewFragment is pushed in the current tab.
    if (multiPaneNavigation.isTabletLayout()) {
      openOrderOverview()
    } else {
      mainFragmentSwitcher.navigateTo(OrderOverviewFragment.newInstance())
    }
  }

  /**
   * Each settings entry point builds a SettingsOverviewHostFragment with its sub-setting key
   * before switching to the settings tab. It then pops that tab's stack and replaces its content
   * under ACTION_GO_TO_SETTINGS_OVERVIEW.
   */
  private fun openReturnedOrders() {
    val fragment = SettingsOverviewHostFragment.newInstance(openSubSetting = "RETURNED")
    mainFragmentSwitcher.changeTab(MainTab.SETTINGS) {
      popBackStackIfPossible()

      replaceFragment(fragment, ACTION_GO_TO_SETTINGS_OVERVIEW)
    }
  }

  /**
   * Same pattern as openReturnedOrders, with the notification settings key.
   */
  private fun openNotificationSettings() {
    val fragment = SettingsOverviewHostFragment.newInstance(openSubSetting = "NOTIFICATION_SETTINGS")
    mainFragmentSwitcher.changeTab(MainTab.SETTINGS) {
      popBackStackIfPossible()

      replaceFragment(fragment, ACTION_GO_TO_SETTINGS_OVERVIEW)
    }
  }

  /**
   * Same pattern, with the returnable orders key.
   */
  private fun openReturnableOrders() {
    val fragment = SettingsOverviewHostFragment.newInstance(openSubSetting = "RETURNABLE_ORDERS")
    mainFragmentSwitcher.changeTab(MainTab.SETTINGS) {
      popBackStackIfPossible()

      replaceFragment(fragment, ACTION_GO_TO_SETTINGS_OVERVIEW)
    }
  }

  /**
   * Same pattern, with the order overview key; also reached from openOrdersOrSettings on tablets.
   */
  private fun openOrderOverview() {
    val fragment = SettingsOverviewHostFragment.newInstance(openSubSetting = "ORDER_OVERVIEW")
    mainFragmentSwitcher.changeTab(MainTab.SETTINGS) {
      popBackStackIfPossible()

      replaceFragment(fragment, ACTION_GO_TO_SETTINGS_OVERVIEW)
    }
  }

  /**
   * Reviews are pushed without a tag.
   */
  private fun openReviews(reviews: Destination.Reviews, navigationContext: NavigationContext?) {
    val fragment = ReviewsFragment.create(reviews.productId, reviews.reviewId).addToFragment(navigationContext)
    mainFragmentSwitcher.navigateTo(fragment)
  }

  private fun openWriteReview(activity: Context, writeReview: Destination.WriteReview) {
    val intent = WriteReviewActivity.createIntent(activity, writeReview.productId)
    activity.startActivity(intent)
  }

  private fun openOssLicenses(activity: Context) {
    // The licenses screen's title is set on its class before the intent starts it, so the launched
    // screen shows this string.
    OssLicensesMenuActivity.setActivityTitle(activity.getString(StringRes.app_license_title))
    val intent = Intent(activity, OssLicensesMenuActivity::class.java)
    activity.startActivity(intent)
  }

  private fun openAuthentication(activity: Context) {
    activity.startActivity(AuthenticationActivity.createLoginIntent(activity))
  }

  private fun openUnsupportedAppDialog(activity: Context, unsupported: Destination.UnsupportedOS) {
    // Title, description and action are resolved to text with the activity before being put in the
    // intent.
    val intent = UnsupportedAppActivity.createIntent(
      activity,
      unsupported.title.format(activity),
      unsupported.description.format(activity),
      unsupported.action.format(activity),
      false,
    )
    activity.startActivity(intent)
  }

  private fun openUnsupportedAppForced(activity: Context, requireUpdate: Destination.RequireUpdate) {
    // Identical to openUnsupportedAppDialog except that the last argument is true here and false
    // there.
    val intent = UnsupportedAppActivity.createIntent(
      activity,
      requireUpdate.title.format(activity),
      requireUpdate.description.format(activity),
      requireUpdate.action.format(activity),
      true,
    )
    activity.startActivity(intent)
  }

  private fun openSellerDetails(seller: Destination.Seller, navigationContext: NavigationContext?) {
    val fragment = SellerDetailsFragment.newInstance(seller.sellerId, seller.offerId, seller.productId, seller.sellingOfferId)
    // SELLER_DETAILS_TAG is the same for every seller.
    mainFragmentSwitcher.navigateTo(fragment.addToFragment(navigationContext), SELLER_DETAILS_TAG)
  }

  private fun openPlayStore(activity: Context) {
    val target = "https://play.google.com/store/apps/details?id=YOUR_APP_ID"
    // ACTION_VIEW with the store link lets whichever installed app handles it open the listing.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target))
    activity.startActivity(intent)
  }

  private fun openGallery(activity: Context, gallery: Destination.ProductGallery) {
    // The gallery activity receives the preview list and the index to start from.
    val intent = GalleryActivity.createIntent(activity, gallery.index, gallery.previews)
    activity.startActivity(intent)
  }

  private fun openRecommendations(activity: Context, recommendations: RecommendationsScreenData) {
    val intent = RecommendationsActivity.createIntent(activity, recommendations)
    activity.startActivity(intent)
  }

  private fun openValdeNor(feedType: DealType, navigationContext: NavigationContext?) {
    mainFragmentSwitcher.navigateTo(ValdeNorFragment.newInstance(feedType).addToFragment(navigationContext))
  }

  private fun openCalculator(activity: Context) {
    val intent = SelectCalculatorActivity.createIntent(activity)
    activity.startActivity(intent)
  }

  private fun openCalculatorForProduct(activity: Context, selectInfo: Destination.SelectInfo) {
    // Opening from the basket selects BASKET; any other caller selects PDP.
    val calculatorDestination = if (selectInfo.isFromBasket) SelectCalculatorDestination.BASKET else SelectCalculatorDestination.PDP
    val intent = SelectCalculatorActivity.createIntentWithSource(activity, calculatorDestination)
    activity.startActivity(intent)
  }

  private fun openLookSummary(lookSummary: Destination.ShopDeLook, navigationContext: NavigationContext?) {
    mainFragmentSwitcher.navigateTo(LookSummaryFragment.newInstance(lookSummary.categoryId, lookSummary.lookId).addToFragment(navigationContext))
  }

  private fun openStorefront(storefront: Destination.Storefront, navigationContext: NavigationContext?) {
    // requireNotNull throws IllegalArgumentException on a missing id before any flag is read.
    val storefrontId = requireNotNull(storefront.storefrontId)
    // STOREFRONT_PAGE wins when both flags are on; with neither enabled no screen opens.
    if (featureFlags.isEnabled(Feature.STOREFRONT_PAGE)) {
      val fragment = StorefrontDetailsFragment.newInstance(storefrontId).addToFragment(navigationContext)
      mainFragmentSwitcher.navigateTo(fragment = fragment, tag = STOREFRONT_DETAILS_TAG)
    } else if (featureFlags.isEnabled(Feature.STOREFRONT_SIMPLE_SHOP)) {
      val fragment = StorefrontFragment.newInstance(storefrontId).addToFragment(navigationContext)
      mainFragmentSwitcher.navigateTo(fragment = fragment, tag = STOREFRONT_TAG)
    }
  }

  private fun openBrandPage(brandPage: Destination.BrandPage, navigationContext: NavigationContext?) {
    val fragment = BrandPageFragment.newInstance(brandPage.brandId)
    mainFragmentSwitcher.navigateTo(
      fragment = fragment.addToFragment(navigationContext),
      tag = BRAND_PAGE_TAG,
    )
  }

  private fun openSpecifications(activity: Context, productId: String) {
    val intent = SpecificationsActivity.createIntent(activity, productId)
    activity.startActivity(intent)
  }

  private fun openBrandCampaign(brandCampaign: Destination.BrandCampaign, navigationContext: NavigationContext?) {
    val fragment = BrandCampaignPageFragment.newInstance(brandCampaign.brandId, brandCampaign.campaignName)
    mainFragmentSwitcher.navigateTo(
      fragment = fragment.addToFragment(navigationContext),
      tag = BRAND_CAMPAIGN_PAGE_TAG,
    )
  }

  /**
   * Uses the MainActivity field rather than a Context parameter because it is the one screen that
   * also finishes the main activity after launching its replacement.
   */
  private fun openMaintenance() {
    val intent = MaintenanceActivity.createIntent(context)
    context.startActivity(intent)
    context.finish()
  }

  private fun openVideoPlayer(activity: Context, id: UUID?, playWhenReady: Boolean, startMuted: Boolean, videoStyle: PlayerLayout, videoUrl: String) {
    // The id is passed last to createIntent, while openVideoPlayer takes it first.
    val intent = VideoPlayerActivity.createIntent(activity, playWhenReady, startMuted, videoStyle, videoUrl, id)
    activity.startActivity(intent)
  }

  private fun openGame(activity: Context) {
    // The game activity is started without extras.
    activity.startActivity(Intent(activity, GameActivity::class.java))
  }

  /**
   * Tags under which MainTabNavigator stores or replaces fragments; changing a value changes which
   * existing fragments later lookups and replacements match.
   */
  private companion object {
    /**
     * Taken from the search tab's root tag so that openSearch's replaceFragment and
     * refreshSearch's lookup use the same key.
     */
    private val searchTag = MainTab.SEARCH.rootTag
    private const val SELLER_DETAILS_TAG = "SellerDetailsFragment"
    private const val ACTION_GO_TO_SETTINGS_OVERVIEW = "ACTION_GO_TO_SETTINGS_OVERVIEW"
    /**
     * Prefix only; openWishListDetails appends the wish list id.
     */
    private const val WISHLIST_DETAILS_TAG = "wish-list-"
    private const val STOREFRONT_TAG = "StorefrontFragment"
    private const val TAG_SEARCH_RESULTS = "TAG_SEARCH_RESULTS"
    private const val BRAND_PAGE_TAG = "BrandPageFragment"
    private const val BRAND_CAMPAIGN_PAGE_TAG = "BrandCampaignPageFragment"
    /**
     * The value differs from the constant's name, so searches for the literal find
     * "TAG_STOREFRONT".
     */
    private const val STOREFRONT_DETAILS_TAG = "TAG_STOREFRONT"

    private fun toTitleStyle(titleStyle: Destination.WebView.TitleStyle): WebViewFragment.Companion.TitleStyle {
      // One-to-one mapping between the destination's title style and the web view fragment's own
      // enum.
      return when (titleStyle) {
        Destination.WebView.TitleStyle.NONE -> WebViewFragment.Companion.TitleStyle.NONE
        Destination.WebView.TitleStyle.SMALL -> WebViewFragment.Companion.TitleStyle.SMALL
        Destination.WebView.TitleStyle.LARGE -> WebViewFragment.Companion.TitleStyle.LARGE
      }
    }

    /**
     * "NEW_OFFERS" gives NEW and "SECOND_HAND" gives SECONDHAND; any other string or null, for
     * example "ALL", gives NONE.
     */
    private fun toOffersType(selectedTab: String?): ProductCondition = when (selectedTab) {
      "NEW_OFFERS" -> ProductCondition.NEW
      "SECOND_HAND" -> ProductCondition.SECONDHAND
      else -> ProductCondition.NONE
    }
  }
}
