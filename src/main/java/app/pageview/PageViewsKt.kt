/*
 * Connects a PageViewEmitter to an activity or fragment so that onPageView runs once for each
 * emission. The emitter observes the lifecycle and schedules emissions in onStart. The collector
 * runs only while the owner is at least CREATED.
 */
package app.pageview

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Tracks pageviews originating from this activity.
 */
fun AppCompatActivity.trackActivityPageViews(onPageView: () -> Unit) {
    // viewModels keeps the same emitter across configuration changes, so its
    // wasChangingConfigurations flag survives a rotation and suppresses the repeat page view.
    val model: PageViewEmitter by this.viewModels()
    lifecycle.addObserver(model)
    lifecycleScope.launch {
        // Collection is cancelled when the owner is destroyed, and a MutableSharedFlow without
        // replay drops emissions that have no collector.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                model.pageViewChannel.collect {
                    onPageView()
                }
            }
        }
    }
}

/**
 * Tracks pageviews originating from this fragment.
 */
fun Fragment.trackFragmentPageViews(onPageView: () -> Unit) {
    // Uses the fragment's own lifecycle and ViewModel scope, not the view lifecycle.
    val model: PageViewEmitter by viewModels()
    lifecycle.addObserver(model)
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                model.pageViewChannel.collect {
                    onPageView()
                }
            }
        }
    }
}
