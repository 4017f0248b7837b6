package app.fragment

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.main.BottomBarTracker
import app.settings5.Experiments
import app.startup.BasketScreenView
import app.startup.withAnimations
import com.evsazo.shop.features.FeatureFlags
import app.navigation.MainContainerIds

/**
 * Handles bottom bar clicks for the tabs built by setupNavigation: a new tab is swapped in on the
 * activity's fragment manager, while a repeat click acts inside that tab's own child manager.
 * navigationState publishes the child fragment manager of whichever tab is current, both at setup
 * through onFragmentAttached and after each switch. Every click is tracked unless the main
 * manager's state is already saved.
 */
class TabNavigator(
  private val context: Context,
  private val analytics: BottomBarTracker,
  private val featureFlags: FeatureFlags,
  private val experiments: Experiments
) : FragmentCallbacks {

  private val homeTag = MainTab.HOME.parentTag

  val navigationState = MutableLiveData<FragmentManager>()
  /**
   * Read on each access; context must be a FragmentActivity or the cast throws.
   */
  private val mainFragmentManager: FragmentManager
    get() = (context as FragmentActivity).supportFragmentManager

  private fun reselectTab(tab: MainTab) {

    val selectedFragment = checkNotNull(mainFragmentManager.findFragmentByTag(tab.parentTag)) {
      "Selected fragment cannot be null"
    }

    selectedFragment.childFragmentManager
        .let { fragmentManager ->
          if (fragmentManager.backStackEntryCount == 0) {
            val maybeExisting = fragmentManager.findFragmentByTag(tab.rootTag)
            when {
              maybeExisting != null -> {
                // Other existing roots get no reselect action.
                if (maybeExisting is BasketScreenView) {
                  maybeExisting.onTabReselected()
                }
              }
              // No transaction is made after state is saved, so a missing root stays missing until
              // a later reselect.
              !fragmentManager.isStateSaved -> {
                fragmentManager.beginTransaction().replace(
                    MainContainerIds.mainContainerId,
                    tab.createFragment(experiments, featureFlags),
                    tab.rootTag
                ).commit()
              }
            }
          } else {
            // The pop is skipped once state is saved; null with POP_BACK_STACK_INCLUSIVE clears
            // every entry, so three pushed screens all go in one step.
            if (!fragmentManager.isStateSaved) {
              // Pop back to the tab root fragment.
              fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
          }
        }
  }

  private fun switchTab(tab: MainTab) {
    // Drop the previous tab switch so the main back stack holds at most one.
    mainFragmentManager.popBackStack("MAIN_NAVIGATION_STACK_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)

    val newFragment = checkNotNull(mainFragmentManager.findFragmentByTag(tab.parentTag)) {
      "Selected fragment cannot be null"
    }

    // Home needs no transaction: popping the prior switch reverses it, reattaching home and
    // detaching the tab that switch showed.
    if (tab !== MainTab.HOME) {
      val transaction = mainFragmentManager.beginTransaction()
          .withAnimations()
          .attach(newFragment)
          .setPrimaryNavigationFragment(newFragment)
      // Only the home parent is detached, and only when present.
      val oldFragment = mainFragmentManager.findFragmentByTag(homeTag)
      if (oldFragment != null) {
        transaction.detach(oldFragment)
      }
      // The pop above and this commit are queued in order, so the old entry is gone before this
      // one is added and back undoes only this switch.
      transaction.addToBackStack("MAIN_NAVIGATION_STACK_TAG")
          .setReorderingAllowed(true)
          .commit()
    }

    // Set for home too, where nothing was committed.
    navigationState.value = newFragment.childFragmentManager
  }

  override fun onFragmentAttached(fragmentManager: FragmentManager) {
    navigationState.value = fragmentManager
  }

  override fun matchesRequest(
    selectedMenuItemId: Int,
    requestMenuItemId: Int
  ): Boolean {
    // While the state is saved, the click is rejected with no tracking and no navigation.
    if (mainFragmentManager.isStateSaved) return false
    val newMenuItemId = MainTab.Factory.fromMenuItemId(requestMenuItemId)
    val oldMenuItemId = MainTab.Factory.fromMenuItemId(selectedMenuItemId)
    analytics.trackTabClick(newMenuItemId)

    // Example: selected SEARCH and requested SEARCH reselect and return false; selected HOME and
    // requested BASKET switch and return true.
    return if (oldMenuItemId == newMenuItemId) {
      reselectTab(newMenuItemId)
      false
    } else {
      switchTab(newMenuItemId)
      true
    }
  }
}
