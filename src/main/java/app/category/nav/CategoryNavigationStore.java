/*
 * Holds at most one pending CategoryNavigationState, which a reader either peeks at or takes.
 */
package app.category.nav;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Holds pending category navigation parameters.
 */
public final class CategoryNavigationStore {

    private com.evsazo.shop.category.ui.CategoryNavigationState pendingFragment;

    private Map extras = MapsKt.emptyMap();

    /**
     * Reads the pending state without clearing it, so a later take still returns it.
     */
    public final com.evsazo.shop.category.ui.CategoryNavigationState getPendingFragment() {
        return this.pendingFragment;
    }

    /**
     * Returns the pending state and resets it to null, so an immediate second call returns null.
     */
    public final com.evsazo.shop.category.ui.CategoryNavigationState takePendingFragment() {
        com.evsazo.shop.category.ui.CategoryNavigationState state = this.pendingFragment;
        this.pendingFragment = null;
        return state;
    }
}
