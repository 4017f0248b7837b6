// Stand-in for dagger.hilt.android.internal.builders.ActivityComponentBuilder (com.google.dagger:hilt-android, an AAR): builds an activity's component.
package dagger.hilt.android.internal.builders;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

public interface ActivityComponentBuilder {
    ActivityComponentBuilder activity(Activity activity);

    ActivityComponent build();
}
