package modules

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/** The module of the retained component's bindings; the app component holds its one instance. */
@Module
@InstallIn(ActivityRetainedComponent::class)
class ActivityRetainedModule
