/*
 * Interface pairing a SharedFlow state with onStart, onShow and onHide callbacks.
 */
package app.pdp.wishlist;

import kotlinx.coroutines.flow.SharedFlow;

public interface StateHolder {

    public abstract SharedFlow getState();

    public abstract void onHide();

    public abstract void onShow();

    public abstract void onStart();
}
