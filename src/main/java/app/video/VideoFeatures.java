/*
 * Feature switch whose isEnabled check always returns true.
 */
package app.video;

public abstract class VideoFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
