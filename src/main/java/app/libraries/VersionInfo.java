package app.libraries;

/**
 * Reads the current language runtime version, or returns null when that class is missing.
 */
public abstract class VersionInfo {

    public static String readVersion() {
        try {
            return ei0.i_2.G.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
