package app.util3

import y.u_2
import z2.d_2

internal class GatedDensity(private val density: d_2) : u_2, d_2 by density {

	private val stateFlow = wl0.c_2.a(false)
	/**
	 * Both flags stay set until reset(); when both are set, r0 still reports paused.
	 */
	private var paused: Boolean = false
	private var locked: Boolean = false

	fun pause() {
			paused = true
			stateFlow.c()
	}

	fun lock() {
			locked = true
			stateFlow.c()
	}

	fun reset() {
			stateFlow.b()
			paused = false
			locked = false
	}

	// Waits for pause() or lock() unless one of them already happened; true only when paused.
	override suspend fun r0(): Boolean {
	if (!paused) {
		if (!locked) stateFlow.a()
	}
	return paused
}
}
