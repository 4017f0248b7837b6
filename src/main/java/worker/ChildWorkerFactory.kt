package worker

import androidx.work.WorkerFactory

/**
 * A worker factory for one feature's workers; the app's delegating factory asks each in turn and
 * takes the first worker one returns.
 */
abstract class ChildWorkerFactory : WorkerFactory()
