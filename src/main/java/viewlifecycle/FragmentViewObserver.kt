package viewlifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/** A reference to a fragment that does not keep it alive. */
fun fragmentReference(fragment: Fragment): WeakReference<Fragment> = WeakReference(fragment)

/**
 * Watches a fragment's view lifecycle and lets go of the fragment when its view is destroyed, so
 * nothing tied to the old view holds on to it.
 */
class FragmentViewObserver(private val reference: WeakReference<Fragment>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        reference.clear()
    }
}
