/*
 * g.c_2 returned by rememberLauncher. Launching goes through the shared LauncherHolder, so it
 * throws until the registration effect has stored a launcher.
 */
package app.activityresult;

import androidx.compose.runtime.State;

public final class RememberedLauncher extends g.c_2 {
    public static final int $stable;
    private final LauncherHolder holder;
    private final State currentContract;

    static {
        $stable = 8;
    }

    public RememberedLauncher(LauncherHolder holder, State currentContract) {
        this.holder = holder;
        this.currentContract = currentContract;
    }

    @Override
    public void b(Object input, androidx.core.app.c_2 options) {
        holder.launch(input, options);
    }

    @Override
    public void c() {
        // Unregistering is left to UnregisterOnDispose, which calls the holder directly, so this
        // entry point always refuses.
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
