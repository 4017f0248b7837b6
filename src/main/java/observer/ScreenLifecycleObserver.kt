package observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger

/** The screen (activity or fragment) a [ScreenLifecycleObserver] reports on, by its class name. */
class Screen(val name: String)

fun screenOf(screen: Any): Screen = Screen(screen.javaClass.simpleName)

/**
 * Writes each lifecycle step of [screen] to the app log, so a crash report's log shows the
 * screens the user went through.
 */
class ScreenLifecycleObserver(private val screen: Screen) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.log("${screen.name}: $event")
    }
}
