// Stand-in for dagger.hilt.android.ActivityRetainedLifecycle (com.google.dagger:hilt-android, an AAR): the lifecycle of an activity across its configuration changes.
package dagger.hilt.android;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

public interface ActivityRetainedLifecycle extends RetainedLifecycle {
}
