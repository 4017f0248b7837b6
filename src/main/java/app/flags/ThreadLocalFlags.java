package app.flags;

/**
 * isEnabled always returns false, since enabled is a constant; the four ThreadLocal slots are
 * filled once at class load.
 */
public abstract class ThreadLocalFlags {
    private static final boolean enabled = false;
    private static final ThreadLocal[] threadLocals = new ThreadLocal[4];

    static {
        for (int i = 0; i < 4; i++) {
            threadLocals[i] = new ThreadLocal<>();
        }
    }

    public static final boolean isEnabled() {
        return enabled;
    }
}
