package routing

import android.content.Intent

/** Where the in-app browser sends what it does not show itself. */
interface Navigator {
    /** Starts [intent]; false when no screen can open it. */
    fun tryOpen(intent: Intent): Boolean

    /** Opens the home tab of the main shell. */
    fun goHome()
}
