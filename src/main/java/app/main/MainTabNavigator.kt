/*
 * Performs fragment transactions for the main screen's tabs, mostly in the fragment manager
 * exposed by the activity's topFragment. Each method reads that manager at the time of the call
 * and does nothing when it is null. Most methods also skip work once the manager has saved its
 * state. addIfAbsent instead uses the activity's own fragment manager and adds to the root content
 * view.
 */
package app.main

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.fragment.MainTab
import app.navigation.MainContainerIds
import app.startup.beginTransactionIfAlive
import app.startup.withAnimations
import com.evsazo.shop.main.ui.MainActivity

/**
 * Handles tab selection and fragment transitions.
 */
class MainTabNavigator(private val mainActivity: MainActivity) {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read again on every access and never cached.
     */
    val fragmentManager: FragmentManager? get() = mainActivity.topFragment

    fun changeTab(tab: MainTab, onTabChanged: MainTabNavigator.() -> Unit) {
        mainActivity.selectTab(tab)
        // Posted to the main looper, so the block runs on a later pass and not inside this call,
        // after selectTab has returned.
        mainHandler.post { onTabChanged(this) }
    }

    fun popBackStackIfPossible() {
        val manager = fragmentManager ?: return
        // Skipped after the state is saved, because popping then throws, and with a null name and
        // POP_BACK_STACK_INCLUSIVE the pop clears every entry.
        if (!manager.isStateSaved && manager.backStackEntryCount > 0) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    fun executePendingTransactions() {
        val manager = fragmentManager ?: return
        if (!manager.isStateSaved) {
            manager.executePendingTransactions()
        }
    }

    fun replaceRootFragment(fragment: Fragment, tag: String) {
        val manager = fragmentManager ?: return
        if (manager.isStateSaved) return
        // Queued transactions are flushed first, so that this replacement is applied on top of
        // what they would have shown.
        manager.executePendingTransactions()

        manager
            .beginTransaction()
            .withAnimations()
            .addToBackStack(tag)
            .replace(MainContainerIds.mainContainerId, fragment, tag)
            .commit()
    }

    /**
     * Shows each of [fragments] in turn in the main container, adding each to the back stack.
     */
    fun addFragments(vararg fragments: Fragment) {
        // Each fragment gets its own committed transaction and back-stack entry, so back steps
        // through them in reverse order.
        fragments.forEach { fragment ->
            mainActivity.topFragment?.beginTransactionIfAlive()
                ?.withAnimations()
                ?.addToBackStack(null)
                ?.replace(MainContainerIds.mainContainerId, fragment)
                ?.commit()
        }
    }

    fun addIfAbsent(fragment: Fragment, tag: String) {
        // The tag check means repeated calls with the same tag add at most one fragment.
        if (mainActivity.supportFragmentManager.findFragmentByTag(tag) == null) {
            mainActivity.supportFragmentManager
                .beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    /**
     * Replaces the currently displayed fragment with [fragment] and makes it
     * the primary navigation fragment.
     */
    fun replaceFragment(fragment: Fragment, tag: String) {
        mainActivity.topFragment?.beginTransactionIfAlive()
            ?.withAnimations()
            ?.replace(MainContainerIds.mainContainerId, fragment, tag)
            ?.setPrimaryNavigationFragment(fragment)
            ?.commit()
    }

    /**
     * Replaces the currently displayed fragment with [fragment], and
     * adds it to the back stack.
     */
    fun navigateTo(fragment: Fragment, tag: String = "default") {
        mainActivity.topFragment?.beginTransactionIfAlive()
            ?.withAnimations()
            ?.addToBackStack(tag)
            ?.replace(MainContainerIds.mainContainerId, fragment, tag)
            ?.commit()
    }
}
