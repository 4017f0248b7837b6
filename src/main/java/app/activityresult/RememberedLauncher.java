package app.activityresult;

import y0.o3_2;

/**
 * Kept across recompositions. Launching goes through the holder's current registration.
 */
public final class RememberedLauncher extends g.c_2 {
    public static final int $stable;
    private final LauncherHolder holder;
    private final o3_2 currentContract;

    static {
        $stable = 8;
    }

    public RememberedLauncher(LauncherHolder holder, o3_2 currentContract) {
        this.holder = holder;
        this.currentContract = currentContract;
    }

    @Override
    public void b(Object input, androidx.core.app.c_2 options) {
        holder.launch(input, options);
    }

    /**
     * Registration belongs to the composition effect, so unregistering by hand is rejected.
     */
    @Override
    public void c() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
