/*
 * A host that supplies a d0_2 value and reacts to back and retry actions.
 */
package app.settings4;

import androidx.lifecycle.d0_2;

public interface ViewLifecycleHost {

    public abstract d0_2 getLifecycleOwner();

    public abstract void onBack();

    public abstract void onRetry();

}
