package lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger

/**
 * Makes the observer a screen adds to its view lifecycle: it logs when the screen's view starts and
 * stops showing, under the screen's class name.
 */
object ObserverFactory {

    fun create(fragment: Fragment): DefaultLifecycleObserver {
        val screen = fragment.javaClass.simpleName
        return object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                Logger.debug("%s shown", screen)
            }

            override fun onStop(owner: LifecycleOwner) {
                Logger.debug("%s hidden", screen)
            }
        }
    }
}
