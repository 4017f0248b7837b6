package app.notifications2;

public enum PermissionResult {
    GRANTED,
    DENIED_ONCE,
    DISMISSED,
    DENIED_PERMANENTLY;

    /**
     * Built once when the class loads, from values(); adding a constant changes it.
     */
    private static final ji0.a_2 ENTRIES = ji0.b_2.a(values());
}
