package app.di2;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * The application's component (Hilt's SingletonComponent). Activities reach their retained
 * component through it.
 */
public abstract class AppComponent implements dagger.hilt.components.SingletonComponent,
    dagger.hilt.internal.GeneratedComponent,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {

  @Override
  public abstract app.di2.ActivityRetainedComponentBuilder retainedComponentBuilder();

  public abstract void inject(com.evsazo.shop.App app);
}
