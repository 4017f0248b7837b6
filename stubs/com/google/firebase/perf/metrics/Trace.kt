// Stand-in for com.google.firebase.perf FirebasePerformance and metrics.Trace (firebase-perf AAR):
// a trace keeps its attributes and start and stop times; nothing is reported.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    val attributes: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    var startNanos = 0L
        private set
    var stopNanos = 0L
        private set

    fun start() {
        startNanos = System.nanoTime()
    }

    fun stop() {
        stopNanos = System.nanoTime()
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }
}
