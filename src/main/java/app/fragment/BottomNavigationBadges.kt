package app.fragment

import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Only tabs that already have a badge are handled, and each is rebuilt through getOrCreateBadge.
 * The number is carried over only when hasNumber() holds. Otherwise it is -1, meaning none is restored.
 */
fun BottomNavigationView.updateBadges() {
  for (tab in MainTab.entries) {
    val existingBadge = getBadge(tab.menuItemId) ?: continue
    val badgeNumber = existingBadge
        .takeIf { it.hasNumber() }
        ?.getNumber()
        ?: -1
    removeBadge(tab.menuItemId)
    getOrCreateBadge(tab.menuItemId)
        .apply {
          if (badgeNumber >= 0) setNumber(badgeNumber)
        }
  }
}

fun BottomNavigationView.setSettingsBadge(visible: Boolean) {
  if (visible) {
    getOrCreateBadge(MainTab.SETTINGS.menuItemId)
  } else {
    removeBadge(MainTab.SETTINGS.menuItemId)
  }
}

/**
 * Sets the basket badge on the bottom navigation view the total amount.
 */
fun BottomNavigationView.setBasketBadge(totalAmount: Int?) {
  // Only null takes the other branch. A total of 0 still gets a badge with 0 passed to setNumber.
  if (totalAmount != null) {
    getOrCreateBadge(MainTab.BASKET.menuItemId)
        .apply { setNumber(totalAmount) }
  } else {
    removeBadge(MainTab.BASKET.menuItemId)
  }
}
