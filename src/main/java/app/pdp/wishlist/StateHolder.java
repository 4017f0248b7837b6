package app.pdp.wishlist;

import pl0.c0_2;

/**
 * NoOpState implements this with empty callbacks and a constant false state.
 */
public interface StateHolder {

    public abstract c0_2 getState();

    public abstract void onHide();

    public abstract void onShow();

    public abstract void onStart();
}
