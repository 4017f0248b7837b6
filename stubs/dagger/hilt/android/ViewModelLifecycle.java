// Stand-in for dagger.hilt.android.ViewModelLifecycle (com.google.dagger:hilt-android, an AAR): the lifecycle of one view model.
package dagger.hilt.android;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

public interface ViewModelLifecycle extends RetainedLifecycle {
}
