/*
 * Lazily created process-wide registry wrapping a HashSet of libraries, exposed read-only through
 * getLibraries.
 */
package app.libraries;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryRegistry {

    private final Set libraries;

    LibraryRegistry() {
        libraries = new HashSet();
    }

    /**
     * Double-checked locking: the volatile field publishes a fully built registry to other
     * threads, and the local copy avoids a second volatile read on the fast path.
     */
    public static LibraryRegistry getInstance() {
        LibraryRegistry registry = instance;
        if (registry == null) {
            synchronized (LibraryRegistry.class) {
                registry = instance;
                if (registry == null) {
                    registry = new LibraryRegistry();
                    instance = registry;
                }
            }
        }
        return registry;
    }

    Set getLibraries() {
        Set set = libraries;
        synchronized (set) {
            // An unmodifiable view rather than a copy, so later changes to the set show through
            // it.
            set = Collections.unmodifiableSet(libraries);
        }
        return set;
    }

    private static volatile LibraryRegistry instance = null;
}
