// Stand-in for dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder (com.google.dagger:hilt-android, an AAR): builds the component kept across an activity's configuration changes.
package dagger.hilt.android.internal.builders;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public interface ActivityRetainedComponentBuilder {
    ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

    ActivityRetainedComponent build();
}
