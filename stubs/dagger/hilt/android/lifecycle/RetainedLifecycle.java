// Stand-in for dagger.hilt.android.lifecycle.RetainedLifecycle (com.google.dagger:hilt-android, an AAR): a lifecycle that outlives configuration changes and ends once.
package dagger.hilt.android.lifecycle;

public interface RetainedLifecycle {
    void addOnClearedListener(OnClearedListener listener);

    void removeOnClearedListener(OnClearedListener listener);

    interface OnClearedListener {
        void onCleared();
    }
}
