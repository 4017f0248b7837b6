/*
 * Keeps at most one CategoryNavigationRequest, which getPendingFragment reads any number of times
 * and takePendingFragment consumes once. Beside it sits an extras map that starts as the value of
 * m0_2.i().
 */
package app.category.nav;

import java.util.Map;

import kotlin.collections.m0_2;

/**
 * Holds pending category navigation parameters.
 */
public final class CategoryNavigationState {

    private com.evsazo.shop.category.ui.CategoryNavigationRequest pendingFragment;

    private Map extras = m0_2.i();

    public final com.evsazo.shop.category.ui.CategoryNavigationRequest getPendingFragment() {
        return this.pendingFragment;
    }

    /**
     * Clears the field after reading it, so an immediate second call returns null.
     */
    public final com.evsazo.shop.category.ui.CategoryNavigationRequest takePendingFragment() {
        com.evsazo.shop.category.ui.CategoryNavigationRequest state = this.pendingFragment;
        this.pendingFragment = null;
        return state;
    }
}
