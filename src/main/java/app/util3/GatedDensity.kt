package app.util3

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

internal class GatedDensity(private val density: Density) : PressGestureScope, Density by density {

	private val stateFlow = Mutex(false)
	/**
	 * Both flags stay set until reset(); when both are set, tryAwaitRelease still reports paused.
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
	override suspend fun tryAwaitRelease(): Boolean {
	if (!paused) {
		if (!locked) stateFlow.a()
	}
	return paused
}
}
