/*
 * Wraps a named Firebase Performance trace. Attributes can be attached only between start and
 * stop.
 */
package app.performance

import app.service.Service
import app.service.ViewState
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.FirebasePerformance

internal data class DefaultPerformanceTracer(
        private val name: String,
        private val firebasePerformance: FirebasePerformance = FirebasePerformance.getInstance()
) : Service {

    private var trace: Trace? = null

    override fun addListener(attribute: ViewState): Boolean {
        // Returns false without recording anything when no trace is running.
        trace?.putAttribute(attribute.stateType, attribute.stateName) ?: return false

        return true
    }

    override fun start() {
        val newTrace = firebasePerformance.newTrace(name)

        newTrace.start()

        trace = newTrace
    }

    override fun stop() {
        trace?.stop()
        // Clearing the trace means later attributes are refused until start creates a new trace.
        trace = null
    }
}
