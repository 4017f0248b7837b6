package app.settings4;

import androidx.lifecycle.LifecycleOwner;

/**
 * Host contract: it supplies its lifecycle owner and handles back and retry requests.
 */
public interface ViewLifecycleHost {

    public abstract LifecycleOwner getLifecycleOwner();

    public abstract void onBack();

    public abstract void onRetry();

}
