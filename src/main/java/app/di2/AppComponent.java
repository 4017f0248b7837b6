package app.di2;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * The application's component (Hilt's SingletonComponent). Activities reach their retained
 * component through it.
 */
public abstract class AppComponent implements dagger.hilt.components.SingletonComponent,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {

  @Override
  public abstract app.di2.ActivityRetainedComponentBuilder retainedComponentBuilder();
}
