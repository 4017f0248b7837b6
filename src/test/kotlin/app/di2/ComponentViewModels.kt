package app.di2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.robolectric.RuntimeEnvironment

/** The view-model factory that the app's component gives [activity]'s screens, as Hilt hands it on; with a [password], the component's session is logged in with it first. */
fun componentViewModelFactory(activity: ComponentActivity, password: String? = null): ViewModelProvider.Factory =
    DaggerAppComponent.builder().setAppModule(ApplicationContextModule(RuntimeEnvironment.getApplication())).build()
        .also { component ->
            if (password == null) return@also
            fun <T> member(name: String) = component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
            // As the app starts: an anonymous session from the backend, then the customer's password login.
            member<app.session.SessionManager>("sessionManager").logoutAndRefreshSession(false).blockingAwait()
            member<login.LoginWithPasswordInteractor>("loginWithPasswordInteractor").login(password).blockingGet()
        }
        .retainedComponentBuilder().savedStateHandleHolder(SavedStateHandleHolder(activity.defaultViewModelCreationExtras)).build()
        .activityComponentBuilder().activity(activity).build()
        .let { (it as DefaultViewModelFactories.ActivityEntryPoint).getHiltInternalFactoryFactory() }
        .fromActivity(activity.defaultViewModelProviderFactory)
