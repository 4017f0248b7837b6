/*
 * Places the settings menu and detail fragments into two containers, and picks the arrangement by
 * asking MultiPaneNavigation whether the tablet layout is active. The host must call
 * setFragmentManager before onCreate or any navigation, because every method reads the lateinit
 * fragmentManager. onCreate fills only the containers that are empty. setMenuPresenter maps each
 * SettingsDestination to a fragment and passes it to showDetail. On tablets showDetail swaps the
 * detail pane in place, and on phones it pushes the fragment onto the back stack through
 * replaceDetail.
 */
package app.injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import animation.AnimationResources as FragmentAnimations
import app.settings3.SettingsOverviewHostContract
import app.settings3.SettingsOverviewIds
import app.startup.MultiPaneNavigation
import app.startup.beginTransactionIfAlive
import com.evsazo.shop.account.settings.ui.AccountSettingsFragment
import com.evsazo.shop.cui.CuiFragment
import com.evsazo.shop.customerservice.ui.CustomerServiceFragment
import com.evsazo.shop.notification.settings.PushSettingsFragment
import com.evsazo.shop.orders.ui.OrderOverviewFragment
import com.evsazo.shop.settings.overview.SettingsDestination
import com.evsazo.shop.settings.overview.SettingsOverviewMenuFragment
import com.evsazo.shop.settings.ui.SettingsFragment
import com.evsazo.shop.web.ui.WebViewFragment

/**
 * Navigates between settings overview and details.
 */
class SettingsNavigator(private val multiPaneNavigation: MultiPaneNavigation) : SettingsOverviewHostContract {

    private val menuContainerId: Int = SettingsOverviewIds.contentId
    /**
     * On phones onCreate puts the menu fragment in this container as well, so details replace the
     * menu and back returns to it.
     */
    private val detailContainerId: Int = SettingsOverviewIds.footerId

    /**
     * Assigned only by setFragmentManager, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentManager: FragmentManager

    private fun FragmentTransaction.withDetailAnimations() =
        setCustomAnimations(
            FragmentAnimations.enter,
            FragmentAnimations.exit,
            FragmentAnimations.popEnter,
            FragmentAnimations.popExit,
        )

    override fun setMenuPresenter(subSetting: SettingsDestination) {
        when (subSetting) {
            // fragments that are shown in the details pane
            is SettingsDestination.AccountDestination -> {
                showDetail(AccountSettingsFragment.newInstance(subSetting.browseUrl))
            }
            is SettingsDestination.CuiDestination -> {
                showDetail(CuiFragment.newInstance(subSetting.url))
            }
            is SettingsDestination.ServiceDestination -> {
                showDetail(CustomerServiceFragment.newInstance())
            }
            is SettingsDestination.WebDestination -> {
                showDetail(WebViewFragment.newInstance(subSetting.url))
            }
            is SettingsDestination.OrderOverviewDestination -> {
                showDetail(OrderOverviewFragment.newInstance())
            }
            is SettingsDestination.ReturnableOrdersDestination -> {
                showDetail(OrderOverviewFragment.newReturnableOrdersInstance())
            }
            is SettingsDestination.ReturnedDestination -> {
                showDetail(OrderOverviewFragment.newReturnedOrdersInstance())
            }
            is SettingsDestination.PushSettingsDestination -> {
                // two fragments here!
                showDetail(SettingsFragment())
                // SettingsFragment is shown first as the detail, and then PushSettingsFragment
                // replaces it with its own back-stack entry, so back returns to SettingsFragment.
                replaceDetail(PushSettingsFragment())
            }
        }
    }

    override fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun replaceDetail(fragment: Fragment?) {
        // A null fragment is ignored, so no transaction is started.
        if (fragment == null) return
        val fm = fragmentManager
        // When beginTransactionIfAlive returns null nothing is committed, and the entry is added
        // with a null name so that back pops only this detail.
        fm.beginTransactionIfAlive()
            ?.withDetailAnimations()
            ?.replace(detailContainerId, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    fun showDetail(fragment: Fragment) {
        if (multiPaneNavigation.isTabletLayout()) {
            // The top back-stack entry, such as one left by replaceDetail, is popped first, and
            // the new detail then replaces the pane without a back-stack entry or animations, so
            // the tablet detail pane keeps no history.
            fragmentManager.popBackStackImmediate()
            fragmentManager.beginTransactionIfAlive()
                ?.replace(detailContainerId, fragment)
                ?.commit()
        } else {
            replaceDetail(fragment)
        }
    }

    override fun onCreate() {
        if (multiPaneNavigation.isTabletLayout()) {
            // Each container is filled only when it is empty, so fragments restored after
            // recreation are kept and not stacked twice.
            if (fragmentManager.findFragmentById(menuContainerId) == null) {
                fragmentManager.beginTransactionIfAlive()
                    ?.replace(menuContainerId, SettingsOverviewMenuFragment())
                    ?.commit()
            }
            if (fragmentManager.findFragmentById(detailContainerId) == null) {
                fragmentManager.beginTransactionIfAlive()
                    ?.replace(detailContainerId, SettingsFragment())
                    ?.commit()
            }
        } else {
            // phone layout has no multi-fragment, only the settings menu:
            if (fragmentManager.findFragmentById(detailContainerId) == null) {
                fragmentManager.beginTransactionIfAlive()
                    ?.replace(detailContainerId, SettingsOverviewMenuFragment())
                    ?.commit()
            }
        }
    }
}
