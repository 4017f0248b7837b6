// Stand-in for androidx.activity.contextaware (androidx.activity:activity, an AAR): the listeners an
// activity runs once its base context is there, before onCreate.
package androidx.activity.contextaware

import android.content.Context

fun interface OnContextAvailableListener {
    fun onContextAvailable(context: Context)
}

interface ContextAware {
    fun peekAvailableContext(): Context?
    fun addOnContextAvailableListener(listener: OnContextAvailableListener)
    fun removeOnContextAvailableListener(listener: OnContextAvailableListener)
}

class ContextAwareHelper {
    private val listeners = LinkedHashSet<OnContextAvailableListener>()
    private var context: Context? = null

    fun peekAvailableContext(): Context? = context

    fun addOnContextAvailableListener(listener: OnContextAvailableListener) {
        // Calls the listener before adding it, unlike the library, which adds first, so a listener
        // that removes itself here stays registered.
        context?.let { listener.onContextAvailable(it) }
        listeners.add(listener)
    }

    fun removeOnContextAvailableListener(listener: OnContextAvailableListener) {
        listeners.remove(listener)
    }

    fun dispatchOnContextAvailable(context: Context) {
        this.context = context
        for (listener in listeners.toList()) listener.onContextAvailable(context)
    }

    fun clearAvailableContext() {
        context = null
    }
}
