/*
 * Static helpers that each write one dependency into a field of the given ProductHistoryFragment.
 * The field names differ from the dependency types: the navigator goes into marcoPolo, the
 * dispatcher into messageDisplayer, and the page tracker into pageViewTracker.
 */
package app.product.action2;

import com.evsazo.shop.producthistory.ui.ProductHistoryFragment;

import app.navigation4.Navigator;
import app.messages.MessageDispatcher;
import app.startup.MultiPaneNavigation;
import app.pageview.PageTracker;

public abstract class ProductHistoryBindings {
    public static void injectNavigator(
            ProductHistoryFragment $this,
            Navigator dependency
    ) {
        // Assigns directly with no null check, so a later call replaces any earlier value.
        $this.marcoPolo = dependency;
    }

    public static void injectMessageDispatcher(
            ProductHistoryFragment $this,
            MessageDispatcher dependency
    ) {
        $this.messageDisplayer = dependency;
    }

    public static void injectMultiPaneNavigation(
            ProductHistoryFragment $this,
            MultiPaneNavigation dependency
    ) {
        $this.multiPaneNavigation = dependency;
    }

    public static void injectPageTracker(
            ProductHistoryFragment $this,
            PageTracker dependency
    ) {
        $this.pageViewTracker = dependency;
    }
}
