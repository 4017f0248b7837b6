// Stand-in for com.google.firebase.perf.FirebasePerformance (firebase-perf AAR): makes traces.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        private val instance = FirebasePerformance()

        // Needs no initialized FirebaseApp, unlike the real getInstance, which throws without one.
        @JvmStatic fun getInstance(): FirebasePerformance = instance
    }
}
