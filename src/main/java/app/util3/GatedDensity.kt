package app.util3

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.unit.Density

internal class GatedDensity(private val density: Density) : PressGestureScope, Density by density {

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
