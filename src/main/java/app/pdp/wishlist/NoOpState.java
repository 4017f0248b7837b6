package app.pdp.wishlist;

import pl0.m0_2;
import pl0.o0_2;

public final class NoOpState implements StateHolder {
    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public m0_2 getState() {
        // Reports false. Since every callback is empty, nothing here ever changes the value.
        return o0_2.a(Boolean.FALSE);
    }
}
