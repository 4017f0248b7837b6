/*
 * Holds one static switch, and isEnabled() always returns true.
 */
package addtag;

public abstract class FilterFeatureFlags {

    public final static boolean isEnabled() {
        return true;
    }
}
