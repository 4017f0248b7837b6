/*
 * Dispose handle returned by the registration effect; its c() calls unregister on the
 * LauncherHolder it was given.
 */
package app.activityresult;

import androidx.compose.runtime.DisposableEffectResult;

public final class UnregisterOnDispose implements DisposableEffectResult {
    final LauncherHolder holder;

    public UnregisterOnDispose(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public void c() {
        holder.unregister();
    }
}
