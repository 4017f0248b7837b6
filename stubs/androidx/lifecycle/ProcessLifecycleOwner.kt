// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process AAR): the lifecycle of
// the whole app, created with each Application that asks for it, started while any activity
// is started and resumed while any is resumed.
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.app.ActivityThread

class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    private val registry = LifecycleRegistry.createUnsafe(this)
    private var started = 0
    private var resumed = 0

    override val lifecycle: Lifecycle get() = registry

    private fun attach(application: Application) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (started++ == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }

            override fun onActivityResumed(activity: Activity) {
                if (resumed++ == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            override fun onActivityPaused(activity: Activity) {
                if (--resumed == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            }

            override fun onActivityStopped(activity: Activity) {
                if (--started == 0) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    companion object {
        private var owner: Pair<Application, ProcessLifecycleOwner>? = null

        // One per Application: a test's new Application gets a new process lifecycle.
        @JvmStatic
        @Synchronized
        fun get(): LifecycleOwner = ActivityThread.currentApplication().let { application ->
            owner?.takeIf { it.first === application }?.second
                ?: ProcessLifecycleOwner().apply { attach(application) }.also { owner = application to it }
        }
    }
}
