/*
 * Eager singleton whose loader specs are built once in the static initializer; only the default
 * spec is reachable through the instance.
 */
package app.loader;

import version.VersionSpec;

public final class LoaderHolder {
    public static final LoaderHolder INSTANCE;
    private static final VersionSpec.Spec defaultLoader;
    private static final VersionSpec.Spec fallbackLoader;
    private static final VersionSpec.Spec composedLoader;

    private LoaderHolder() {

    }

    static {
        LoaderHolder instance = new LoaderHolder();
        INSTANCE = instance;
        defaultLoader = VersionSpec.Specs.empty();
        fallbackLoader = VersionSpec.Specs.empty();
        // Depends on fallbackLoader, so it must stay after the line that assigns it.
        composedLoader = VersionSpec.Specs.derived(fallbackLoader);
    }

    public final VersionSpec.Spec getDefaultLoader() {
        return defaultLoader;
    }
}
