/*
 * Builds one parent fragment per tab in the main fragment manager, each holding its tab root in
 * its own child manager, and keeps only the selected tab's parent attached. setupNavigation reads
 * selectedItemId once to choose that parent and hands its child manager to the FragmentCallbacks
 * listener. Later clicks on the bottom bar go to FragmentCallbacks.matchesRequest, whose Boolean
 * decides whether the clicked item shows as selected. A back stack listener watches the main
 * manager for the "MAIN_NAVIGATION_STACK_TAG" entry and moves the selection to home once it is
 * gone.
 */
package app.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.settings5.Experiments
import com.evsazo.shop.common.navigation.ParentTabFragment
import com.evsazo.shop.features.FeatureFlags
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.navigation.MainContainerIds

/**
 * When isRoot is true, the fragment also becomes the primary navigation fragment in the same transaction.
 */
private fun FragmentManager.attachFragment(fragment: Fragment, isRoot: Boolean) {
  val transaction = beginTransaction()
      .attach(fragment)
  if (isRoot) transaction.setPrimaryNavigationFragment(fragment)
  // commitNow runs synchronously, so the fragment is attached before setupNavigation moves on to
  // the next tab.
  transaction.commitNow()
}

private fun FragmentManager.detachFragment(fragment: Fragment) {
  beginTransaction()
      .detach(fragment)
      .commitNow()
}

private fun FragmentManager.hasBackStackTag(tag: String): Boolean {
  // Each entry is checked in turn; with an empty back stack the loop does not run and the result
  // is false.
  for (index in 0 until backStackEntryCount) {
    if (getBackStackEntryAt(index).name == tag) return true
  }
  return false
}

private fun BottomNavigationView.isHomeSelected(): Boolean {
  // Unknown ids map to HOME in fromMenuItemId, so an unmatched selection also counts as home here.
  return MainTab.Factory.fromMenuItemId(selectedItemId) == MainTab.HOME
}

/**
 * Get the tab root fragment for the given tab. If it doesn't exist, create it within the given
 * container.
 */
private fun FragmentManager.getOrCreateTabRoot(
  tab: MainTab,
  @IdRes parentTabFragmentContainerId: Int,
  featureFlags: FeatureFlags,
  experiments: Experiments,
): Fragment {
  // An existing parent is returned as is, so a parent that already exists is never given a second
  // root.
  val existingFragment = findFragmentByTag(tab.parentTag)
  if (existingFragment != null) {
    return existingFragment
  }
  val fragment = ParentTabFragment.newInstance()
  beginTransaction()
      .add(
          parentTabFragmentContainerId,
          fragment,
          tab.parentTag
      )
      .commitNow()

  // The parent is committed first; only after that can its child manager take the tab root.
  val tabFragmentManager = fragment.childFragmentManager
  val tabRoot = tab.createFragment(experiments, featureFlags)
  tabFragmentManager.beginTransaction()
      .add(
          MainContainerIds.mainContainerId,
          tabRoot,
          tab.rootTag
      )
      .commitNow()

  // The parent, not the tab root, is returned; callers reach the root through its
  // childFragmentManager.
  return fragment
}

fun BottomNavigationView.setupNavigation(
  mainFragmentManager: FragmentManager,
  @IdRes parentTabFragmentContainerId: Int,
  tabNavigationListener: FragmentCallbacks,
  featureFlags: FeatureFlags,
  experiments: Experiments
) {
  MainTab.entries.forEachIndexed { index, tab ->
    val fragment =
        mainFragmentManager.getOrCreateTabRoot(
            tab, parentTabFragmentContainerId, featureFlags, experiments)

    val isCurrentlySelected = selectedItemId == tab.menuItemId
    if (isCurrentlySelected) {
      val fm = fragment.childFragmentManager
      tabNavigationListener.onFragmentAttached(fm)
      // Only index 0, HOME in entries order, is made the primary navigation fragment; any other
      // selected tab is attached without that.
      mainFragmentManager.attachFragment(fragment, isRoot = index == 0)
    } else {
      mainFragmentManager.detachFragment(fragment)
    }
  }

  // Returning false leaves the current item selected, which matchesRequest does on a reselect and
  // while state is saved.
  setOnItemSelectedListener { item ->
    tabNavigationListener.matchesRequest(
        selectedItemId,
        item.itemId
    )
  }

  // Fall back to the home tab once the main back stack no longer holds a tab switch.
  mainFragmentManager.addOnBackStackChangedListener {
    if (!isHomeSelected() && !mainFragmentManager.hasBackStackTag("MAIN_NAVIGATION_STACK_TAG")) {
      selectedItemId = MainTab.HOME.menuItemId
    }
  }
}
