/*
 * Describes library name/version pairs from two sources. The first is the set createComponent
 * obtains from the container, rendered once in the constructor. The second is the shared
 * LibraryRegistry, rendered again on every getDescription call.
 */
package app.libraries;

import java.util.Iterator;
import java.util.Set;

import ta0.q_2;

public class LibraryComponent implements Describable {

    /**
     * Fixed at construction; entries added to the injected set afterwards never appear here.
     */
    private final String description;

    private final LibraryRegistry registry;

    LibraryComponent(final Set set, final LibraryRegistry registry) {
        this.description = describe(set);
        this.registry = registry;
    }

    public static ta0.c_2 component() {
        return ta0.c_2.c(Describable.class).b(q_2.n(LibraryVersionInfo.class)).f(
                container -> LibraryComponent.createComponent(container)).d();
    }

    private static Describable createComponent(final ta0.d_2 container) {
        final Set packages = container.b(LibraryVersionInfo.class);
        final LibraryRegistry registry = LibraryRegistry.getInstance();
        return new LibraryComponent(packages, registry);
    }

    /**
     * Joins entries as name/version separated by single spaces, in the set's iteration order.
     * Example: {core 1.0, ui 2.1} gives core/1.0 ui/2.1, and an empty set gives an empty string.
     */
    private static String describe(final Set packages) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = packages.iterator();
        while (iterator.hasNext()) {
            LibraryVersionInfo libraryVersionInfo = (LibraryVersionInfo) iterator.next();
            sb.append(libraryVersionInfo.getLibraryName());
            sb.append('/');
            sb.append(libraryVersionInfo.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getDescription() {
        // A non-empty registry is appended after one space, so an empty initial set yields a
        // leading space.
        return this.registry.getLibraries().isEmpty() ? this.description : this.description + " " + describe(this.registry.getLibraries());
    }
}
