package app.di2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.robolectric.RuntimeEnvironment

/** The view-model factory that the app's component gives [activity]'s screens, as Hilt hands it on. */
fun componentViewModelFactory(activity: ComponentActivity): ViewModelProvider.Factory =
    DaggerAppComponent.builder().setAppModule(ApplicationContextModule(RuntimeEnvironment.getApplication())).build()
        .retainedComponentBuilder().savedStateHandleHolder(SavedStateHandleHolder(activity.defaultViewModelCreationExtras)).build()
        .activityComponentBuilder().activity(activity).build()
        .let { (it as DefaultViewModelFactories.ActivityEntryPoint).getHiltInternalFactoryFactory() }
        .fromActivity(activity.defaultViewModelProviderFactory)
