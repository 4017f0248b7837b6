/*
 * Listener told when search loading starts and when it finishes.
 */
package app.settings4;

public interface SearchLoadingCallbacks {

    public abstract void onLoadingFinished();

    public abstract void onLoadingStarted();

}
