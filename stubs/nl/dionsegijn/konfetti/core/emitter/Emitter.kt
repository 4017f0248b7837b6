// Stand-in for nl.dionsegijn.konfetti.core.emitter Emitter and EmitterConfig (konfetti-core AAR):
// how long a burst emits and how many particles it makes per second.
package nl.dionsegijn.konfetti.core.emitter

import java.util.concurrent.TimeUnit

class Emitter(duration: Long, timeUnit: TimeUnit = TimeUnit.MILLISECONDS) {
    private val durationMillis = timeUnit.toMillis(duration)

    fun perSecond(amount: Int) = EmitterConfig(durationMillis, amount)
}

data class EmitterConfig(val emittingTimeMillis: Long, val amountPerSecond: Int)
