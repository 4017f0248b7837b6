package app.di2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** An activity's component; it builds the components of the activity's fragments. */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.internal.GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {

  @Override
  public abstract app.di2.FragmentComponentBuilder fragmentComponentBuilder();
}
