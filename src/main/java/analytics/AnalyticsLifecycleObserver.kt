package analytics

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Hands an activity's lifecycle on to the analytics trackers that follow it.
 */
class AnalyticsLifecycleObserver(
    private val trackers: List<DefaultLifecycleObserver>,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) = trackers.forEach { it.onResume(owner) }

    override fun onPause(owner: LifecycleOwner) = trackers.forEach { it.onPause(owner) }
}

/**
 * The trackers that follow [activity]: the crash reports' trail of the screens the user saw.
 */
fun createAnalyticsTrackers(activity: Activity): List<DefaultLifecycleObserver> = listOf(
    object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            FirebaseCrashlytics.getInstance().log("Resumed ${activity.javaClass.simpleName}")
        }
    },
)
