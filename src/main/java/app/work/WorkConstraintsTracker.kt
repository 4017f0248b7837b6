/*
 * Starts collecting a controller's constraint-state flow for one work spec on the given dispatcher
 * and passes each state to the listener.
 */
package app.work

import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal val tag: String = Logger.tagWithPrefix("WorkConstraintsTracker")

fun ConstraintController.createConstraintTracker(
	spec: WorkSpec,
	dispatcher: CoroutineDispatcher,
	listener: ConstraintsListener
): Job =
	Job().also { job ->
		CoroutineScope(dispatcher + job)
			.launch {
				// Collection runs until the flow completes or the returned Job is cancelled, and
				// cancelling that Job stops tracking.
				track(spec).collect {
					listener.onConstraintsChanged(spec, it)
				}
			}
	}
