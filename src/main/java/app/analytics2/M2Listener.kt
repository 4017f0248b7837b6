package app.analytics2

import androidx.lifecycle.LifecycleOwner

/**
 * Takes the measurement views and clicks of the M2 tracker and sends them while the observed
 * lifecycle is started.
 */
interface M2Listener {
    fun observeLifecycle(lifecycleOwner: LifecycleOwner)

    fun trackView(container: M2Container)

    fun trackView(item: M2Item)

    fun track(group: M2Group)

    fun track(item: M2Item)

    fun track(container: M2Container, measurementContext: MeasurementContext)
}
