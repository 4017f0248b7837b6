/*
 * Provides Boolean properties backed by saved state and forwards analytics measurements to the
 * tracker, wrapped in an action.
 */
package app.spec

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@HiltViewModel
class SpecificationViewModel @Inject constructor(
    private val analytics: AnalyticsTracker,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Each returned delegate reads and writes the handle under its own key, so distinct keys give
     * independent flags.
     */
    fun createTooltipVisibleStore(
        key: String,
        defaultValue: Boolean,
    ): ReadWriteProperty<Any, Boolean> =
        object : ReadWriteProperty<Any, Boolean> {
            override fun getValue(
                thisRef: Any,
                property: KProperty<*>,
            ): Boolean = savedStateHandle[key] ?: defaultValue

            override fun setValue(
                thisRef: Any,
                property: KProperty<*>,
                value: Boolean,
            ) {
                savedStateHandle[key] = value
            }
        }

    fun trackMeasurement(measurement: AdobeAnalyticsAction) {
        // Wraps the measurement as the adobe part of a generic action.
        analytics.track(AnalyticsAction(adobe = measurement))
    }
}
