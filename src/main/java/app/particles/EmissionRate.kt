/*
 * Converts an Emitter's duration to milliseconds and holds the seconds-per-particle rate that
 * BurstEmitter spawns by.
 */
package app.particles

import java.util.concurrent.TimeUnit

class EmissionRate(emitter: Emitter) {
    var durationMillis: Long = TimeUnit.MILLISECONDS.convert(emitter.duration, emitter.timeUnit)
        private set

    var rate: Float = 0F
        private set

    fun withCount(count: Int): EmissionRate {
        // Example: 2000 ms and count 10 give 0.2 s; the Long division truncates first, and a count
        // of 0 throws.
        rate = durationMillis / count / 1000F
        return this
    }

    fun withInterval(interval: Int): EmissionRate {
        rate = 1F / interval
        return this
    }
}
