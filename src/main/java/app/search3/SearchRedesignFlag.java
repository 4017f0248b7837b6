/*
 * Feature check whose only method returns true unconditionally.
 */
package app.search3;

public abstract class SearchRedesignFlag {

    public static final boolean isRedesignEnabled() {
        return true;
    }

}
