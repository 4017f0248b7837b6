package app.activityresult;

import y0.g0_2;

public final class UnregisterOnDispose implements g0_2 {
    final LauncherHolder holder;

    public UnregisterOnDispose(LauncherHolder holder) {
        this.holder = holder;
    }

    /**
     * Delegates to the holder, which throws if no launcher was ever set.
     */
    @Override
    public void c() {
        holder.unregister();
    }
}
