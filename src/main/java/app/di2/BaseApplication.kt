package app.di2

import android.app.Application
import com.evsazo.shop.App
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application's base: holds the app component, built once on first use, and fills the App's
 * fields from it in onCreate before the subclass's own start-up continues. Activities and fragments
 * reach their components through generatedComponent().
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {

    private val component: AppComponent by lazy {
        DaggerAppComponent.builder()
            .setAppModule(ApplicationContextModule(this))
            .build()
    }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        component.inject(this as App)
        super.onCreate()
    }
}
