/*
 * Joins a set of worker factories into one delegating factory, registering each one in the set's
 * iteration order.
 */
package work.config

import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkerFactory

class AppWorkerFactory(
    delegates: Set<WorkerFactory>
) : DelegatingWorkerFactory() {
    init {
        delegates.forEach { addFactory(it) }
    }
}
