/*
 * Holds an emission duration with its time unit and builds an EmissionRate either from a total
 * count or from a per-second count; equality and hash use both fields.
 */
package app.particles

import java.util.concurrent.TimeUnit

class Emitter(val duration: Long, val timeUnit: TimeUnit) {
    /**
     * Each call builds a new EmissionRate, so rates never share state.
     */
    fun withCount(count: Int): EmissionRate = EmissionRate(this).withCount(count)
    fun withInterval(interval: Int): EmissionRate = EmissionRate(this).withInterval(interval)

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Emitter -> false
        duration != other.duration -> false
        timeUnit != other.timeUnit -> false
        else -> true
    }

    override fun hashCode(): Int = 31 * duration.hashCode() + timeUnit.hashCode()
    override fun toString() = "Emitter(duration=$duration, timeUnit=$timeUnit)"
}
