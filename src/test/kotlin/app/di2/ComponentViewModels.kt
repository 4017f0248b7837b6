package app.di2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.robolectric.RuntimeEnvironment

/** The component's own member [name] (it has no accessor for most of them). */
fun <T> member(component: Any, name: String) = component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T

/** The running App's API client, as its component builds it: it fetches a session before the first call. */
fun appApiClient(): okhttp3.OkHttpClient =
    member((RuntimeEnvironment.getApplication() as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent(), "okHttpClient")

/**
 * Settles the running App's session: its API client fetches one before its first call, which the start-up's calls
 * share, so a session that a test sets after this stays.
 */
fun awaitAppSession(baseUrl: String) = appApiClient().newCall(okhttp3.Request.Builder().url(baseUrl).build()).execute().close()

/**
 * The view-model factory that the app's component gives [activity]'s screens, as Hilt hands it on; with a [session],
 * the component's session is that one (logged out); with a [password], the component's session is logged in with it first.
 */
fun componentViewModelFactory(activity: ComponentActivity, password: String? = null, session: String? = null): ViewModelProvider.Factory =
    DaggerAppComponent.builder().setAppModule(ApplicationContextModule(RuntimeEnvironment.getApplication())).build()
        .also { component ->
            fun <T> member(name: String) = member<T>(component, name)
            if (session != null) member<app.session.SessionManager>("sessionManager").session = app.session.Session(null, session, null)
            if (password == null) return@also
            // As the app starts: an anonymous session from the backend, then the customer's password login.
            member<app.session.SessionManager>("sessionManager").logoutAndRefreshSession(false).blockingAwait()
            member<login.LoginWithPasswordInteractor>("loginWithPasswordInteractor").login(password).blockingGet()
        }
        .retainedComponentBuilder().savedStateHandleHolder(SavedStateHandleHolder(activity.defaultViewModelCreationExtras)).build()
        .activityComponentBuilder().activity(activity).build()
        .let { (it as DefaultViewModelFactories.ActivityEntryPoint).getHiltInternalFactoryFactory() }
        .fromActivity(activity.defaultViewModelProviderFactory)
