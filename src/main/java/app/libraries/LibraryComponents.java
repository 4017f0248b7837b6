/*
 * libraryInfo wraps a name and version into a LibraryVersionInfo at once. libraryComponent defers
 * the work until the container supplies a Context; createLibrary then asks the VersionFormatter
 * for the version string and builds the entry.
 */
package app.libraries;

import android.content.Context;

import ta0.q_2;

/**
 * Creates library version information and adds it to the component tree, so it can be collected by the
 * {@link LibraryComponent}.
 */
public abstract class LibraryComponents {

    public static ta0.c_2 libraryInfo(
            final String libraryName,
            final String version) {
        final LibraryVersionInfo info = LibraryVersionInfo.create(libraryName, version);
        return ta0.c_2.l(info, LibraryVersionInfo.class);
    }

    public static ta0.c_2 libraryComponent(
            final String libraryName,
            final VersionFormatter versionFormatter) {
        return ta0.c_2.m(LibraryVersionInfo.class).b(q_2.j(Context.class)).f(
                container -> LibraryComponents.createLibrary(libraryName, versionFormatter, container)).d();
    }

    private static LibraryVersionInfo createLibrary(
            final String libraryName,
            final VersionFormatter versionFormatter,
            final ta0.d_2 container) {
        final Context applicationContext = (Context) container.a(Context.class);
        // The formatter receives the container's Context through its Object parameter, and its
        // result becomes the version unchanged.
        final String version = versionFormatter.format(applicationContext);
        return LibraryVersionInfo.create(libraryName, version);
    }

    public interface VersionFormatter {

        /**
         * Declared with Object; when called from createLibrary the argument is a Context.
         */
        String format(final Object obj);
    }
}
