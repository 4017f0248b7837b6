/*
 * The overrides narrow the return types: activity gives this builder back for chaining, and build
 * gives this app's ActivityComponent.
 */
package app.di2;

import android.app.Activity;

/** Builds an activity's component. */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  @Override
  ActivityComponentBuilder activity(Activity activity);

  @Override
  ActivityComponent build();
}
