package app.libraries;

/**
 * Reads the current language runtime version, or returns null when that class is missing.
 */
public abstract class VersionInfo {

    public static String readVersion() {
        try {
            return kotlin.KotlinVersion.G.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
