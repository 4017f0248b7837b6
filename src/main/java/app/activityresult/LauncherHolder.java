/*
 * Mutable slot for a g.c_2, filled by the registration effect and called by RememberedLauncher and
 * UnregisterOnDispose. Both launch and unregister throw IllegalStateException while nothing has
 * been set.
 */
package app.activityresult;

import kotlin.Unit;

public final class LauncherHolder {
    private g.c_2 launcher;

    public final void setLauncher(g.c_2 launcher) {
        this.launcher = launcher;
    }

    public final void launch(Object input, androidx.core.app.c_2 options) {
        g.c_2 launcher = this.launcher;
        Unit result;
        if (launcher != null) {
            launcher.b(input, options);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // result is null only when launcher was null, so this check catches the not-yet-set case.
        if (result == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }

    public final void unregister() {
        g.c_2 launcher = this.launcher;
        Unit result;
        if (launcher != null) {
            launcher.c();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }
}
