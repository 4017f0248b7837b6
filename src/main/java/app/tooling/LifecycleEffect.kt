/*
 * Bridges composition and the Android lifecycle. LifecycleEffect registers an event observer on
 * the current owner's lifecycle and relays start, resume, pause and stop to a
 * DefaultLifecycleObserver, with onCreate on entering and onDestroy on leaving the composition.
 * LifecycleEffectWithHandlers feeds it one remembered observer whose methods call the newest
 * lambdas, so changing handlers never re-registers anything.
 */
package app.tooling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards the lifecycle events of the current [LifecycleOwner] to [observer].
 * [DefaultLifecycleObserver.onCreate] is called when the effect enters the composition
 * and [DefaultLifecycleObserver.onDestroy] when it leaves it.
 */
@Composable
fun LifecycleEffect(observer: DefaultLifecycleObserver) {
	// The lifecycle to register on is read once when the effect starts, while callbacks read the
	// owner anew from this state.
	val lifecycleOwnerState = rememberUpdatedState(newValue = LocalLifecycleOwner.current)

	// Keyed only on the observer: passing a different instance disposes the old registration,
	// calling its onDestroy, and then runs onCreate for the new one.
	DisposableEffect(key1 = observer) {
		// ON_CREATE, ON_DESTROY and ON_ANY fall through to the empty branch, since create and
		// destroy follow the composition instead.
		val observerEvent = LifecycleEventObserver { _, event ->
			when (event) {
				ON_START -> observer.onStart(getLifecycleOwner(lifecycleOwnerState))
				ON_RESUME -> observer.onResume(getLifecycleOwner(lifecycleOwnerState))
				ON_PAUSE -> observer.onPause(getLifecycleOwner(lifecycleOwnerState))
				ON_STOP -> observer.onStop(getLifecycleOwner(lifecycleOwnerState))
				else -> {
				}
			}
		}
		// onCreate runs before addObserver, and addObserver replays the events up to the current
		// state, so an owner that is already resumed delivers onStart and then onResume right
		// after.
		observer.onCreate(getLifecycleOwner(lifecycleOwnerState))
		val lifecycle = getLifecycleOwner(lifecycleOwnerState).lifecycle
		lifecycle.addObserver(observerEvent)
		// Removing first means no lifecycle event reaches the observer after its onDestroy.
		onDispose {
			lifecycle.removeObserver(observerEvent)
			observer.onDestroy(getLifecycleOwner(lifecycleOwnerState))
		}
	}
}

@Composable
fun LifecycleEffectWithHandlers(
	onCreate: (LifecycleOwner) -> Unit = {},
	onStart: (LifecycleOwner) -> Unit = {},
	onResume: (LifecycleOwner) -> Unit = {},
	onPause: (LifecycleOwner) -> Unit = {},
	onStop: (LifecycleOwner) -> Unit = {},
	onDestroy: (LifecycleOwner) -> Unit = {}
) {
	val currentOnCreate = rememberUpdatedState(onCreate)
	val currentOnStart = rememberUpdatedState(onStart)
	val currentOnResume = rememberUpdatedState(onResume)
	val currentOnPause = rememberUpdatedState(onPause)
	val currentOnStop = rememberUpdatedState(onStop)
	val currentOnDestroy = rememberUpdatedState(onDestroy)
	// Remembered once, so the observer never changes and the effect's key stays stable.
	val observer: DefaultLifecycleObserver = remember { object : DefaultLifecycleObserver {
		override fun onCreate(owner: LifecycleOwner) = currentOnCreate.value.invoke(owner).let {
		}

		override fun onStart(owner: LifecycleOwner) = currentOnStart.value.invoke(owner).let {
		}

		override fun onResume(owner: LifecycleOwner) = currentOnResume.value.invoke(owner).let {
		}

		override fun onPause(owner: LifecycleOwner) = currentOnPause.value.invoke(owner).let {
		}

		override fun onStop(owner: LifecycleOwner) = currentOnStop.value.invoke(owner).let {
		}

		override fun onDestroy(owner: LifecycleOwner) = currentOnDestroy.value.invoke(owner).let {
		}
	} }

	LifecycleEffect(observer = observer)
}

private fun getLifecycleOwner(lifecycleOwnerState: State<LifecycleOwner>) = lifecycleOwnerState.value
