package app.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.main.HomeConfig
import app.main.MainResourceIds
import app.settings5.Experiments
import app.settings5.Variant
import com.evsazo.shop.basket2.ui.BasketFragment
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.ui.HomeFragment
import com.evsazo.shop.search.ui.SearchFragment
import com.evsazo.shop.settings.overview.SettingsOverviewHostFragment
import com.evsazo.shop.simple.home.SimpleHomeFragment
import com.evsazo.shop.wishlist.overview.ui.WishListOverviewFragment

/**
 * Maps each bottom bar tab to its menu item id and to the two tags used to find its parent and its
 * root fragment, and builds a fresh root fragment for a tab on request. The declared order of the
 * entries matters, since setupNavigation treats index 0 as the tab whose parent becomes the
 * primary navigation fragment.
 */
enum class MainTab(
        @IdRes val menuItemId: Int,
        val parentTag: String,
        val rootTag: String
) {

  HOME(
      MainResourceIds.mainSnackbarId,
      "HOME_PARENT",
      "HOME_ROOT"),
  SEARCH(
      MainResourceIds.mainProgressId,
      "SEARCH_PARENT",
      "SEARCH_ROOT"),
  BASKET(
      MainResourceIds.mainBottomNavId,
      "BASKET_PARENT",
      "BASKET_ROOT"),
  WISH_LIST(
      MainResourceIds.mainTabLayoutId,
      "WISH_LIST_PARENT",
      "WISH_LIST_ROOT"),
  SETTINGS(
      MainResourceIds.mainBadgeId,
      "ACCOUNT_PARENT",
      "SETTINGS_ROOT");

  companion object Factory {

    /**
     * Any id not listed falls back to HOME, so callers always get a tab back, never null.
     */
    fun fromMenuItemId(@IdRes menuItemId: Int): MainTab {
      return when (menuItemId) {
        MainResourceIds.mainSnackbarId -> HOME
        MainResourceIds.mainProgressId -> SEARCH
        MainResourceIds.mainBottomNavId -> BASKET
        MainResourceIds.mainTabLayoutId -> WISH_LIST
        MainResourceIds.mainBadgeId -> SETTINGS
        else -> HOME
      }
    }
  }

  private fun createBasketFragment(): Fragment {
    return BasketFragment.newInstance()
  }

  private fun createHomeFragment(experiments: Experiments, featureFlags: FeatureFlags): Fragment {
    // Both must hold; the flag is checked first and, because && short-circuits, the experiment
    // variant is read only when the flag is on.
    val isSimpleHomeActive =
        featureFlags.isEnabled(Feature.HOME_SIMPLE_SHOP)
            && experiments.isInVariant(HomeConfig.INSTANCE.config, Variant.getVariantA())

    return if (isSimpleHomeActive) {
      SimpleHomeFragment.newInstance()
    } else HomeFragment()
  }

  fun createFragment(experiments: Experiments, featureFlags: FeatureFlags): Fragment {
    // The when is exhaustive over the entries, so a new tab fails to compile until it gets a
    // branch here. It is called by getOrCreateTabRoot on first build and by reselectTab when a
    // tab's root is missing.
    return when(this) {
      HOME -> createHomeFragment(experiments, featureFlags)
      SEARCH -> SearchFragment.newInstance()
      BASKET -> createBasketFragment()
      WISH_LIST -> WishListOverviewFragment.newInstance()
      SETTINGS -> SettingsOverviewHostFragment.newInstance()
    }
  }
}
