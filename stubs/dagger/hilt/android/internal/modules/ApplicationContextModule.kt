// Stand-in for hilt-android's ApplicationContextModule and its factories (com.google.dagger:hilt-android,
// an AAR): the module that gives the component the application and its context.
package dagger.hilt.android.internal.modules

import android.app.Application
import android.content.Context

class ApplicationContextModule(private val applicationContext: Context) {
    fun provideContext(): Context = applicationContext

    fun provideApplication(): Application = applicationContext.applicationContext as Application
}

object ApplicationContextModule_ProvideContextFactory {
    @JvmStatic
    fun provideContext(instance: ApplicationContextModule): Context = instance.provideContext()
}

object ApplicationContextModule_ProvideApplicationFactory {
    @JvmStatic
    fun provideApplication(instance: ApplicationContextModule): Application = instance.provideApplication()
}
