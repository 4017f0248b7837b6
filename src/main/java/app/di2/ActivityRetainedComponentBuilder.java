package app.di2;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the retained component from the activity's saved state holder. */
public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  @Override
  ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

  @Override
  ActivityRetainedComponent build();
}
