/*
 * Sets up WorkManager. It builds a Configuration that uses the app's delegating worker factory and
 * picks the logging level from a verbose flag. It also returns the WorkManager instance for a
 * context.
 */
package work.config

import android.content.Context
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory

object WorkManagerProvider {

    fun getWorkManager(appContext: Context): WorkManager {
        return WorkManager.getInstance(appContext)
    }

    fun createConfiguration(
        verbose: Boolean,
        workerFactory: AppWorkerFactory
    ): Configuration {
        return Configuration
            .Builder()
            .setMinimumLoggingLevel(if (verbose) Log.DEBUG else Log.INFO)
            .setWorkerFactory(workerFactory)
            .build()
    }

    /**
     * Gives AppWorkerFactory an empty delegate set when there are no factories to register.
     */
    fun emptySet(): Set<WorkerFactory> {
        return kotlin.collections.emptySet()
    }
}
