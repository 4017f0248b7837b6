package bottomnavigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.EntryPointAccessors

/** The app's bottom-navigation visibility, for screens that hide the bar. */
interface BottomNavigationEntryPoint {
    fun bottomNavigationBar(): BottomNavigationViewVisibilityHelper
}

/** The main shell's bottom-navigation visibility (one per app). */
fun Fragment.bottomNavigationBar(): BottomNavigationViewVisibilityHelper =
    EntryPointAccessors.fromApplication(requireContext(), BottomNavigationEntryPoint::class.java).bottomNavigationBar()

/**
 * Hides the shell's bottom navigation while the observed screen is started and shows it again
 * when the screen stops.
 */
class BottomNavigationBarVisibilityLifecycleObserver(
    private val bottomNavigationBar: BottomNavigationViewVisibilityHelper,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        bottomNavigationBar.setVisible(false)
    }

    override fun onStop(owner: LifecycleOwner) {
        bottomNavigationBar.setVisible(true)
    }
}
