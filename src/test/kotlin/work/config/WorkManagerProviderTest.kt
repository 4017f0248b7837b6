/*
 * Checks that work enqueued through WorkManagerProvider is built by the app's worker factory
 * chain. The first factory returns null and the second builds a RecordingWorker, and a latch shows
 * that the worker ran. WorkManager is initialised with the provider's configuration before
 * getWorkManager is called.
 */
package work.config

import android.content.Context
import org.robolectric.RuntimeEnvironment
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkManagerProviderTest {

    /**
     * The latch comes in through the constructor, so WorkManager's default reflective factory,
     * which expects only a Context and WorkerParameters, could not build this worker; only the
     * second factory can.
     */
    class RecordingWorker(context: Context, params: WorkerParameters, private val ran: CountDownLatch) :
        CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            ran.countDown()
            return Result.success()
        }
    }

    @Test
    fun enqueuedWorkIsBuiltByTheFirstFactoryThatAnswers() {
        val context = RuntimeEnvironment.getApplication()
        val ran = CountDownLatch(1)
        // Answers null for every class, so the work must fall through to the next factory.
        val declining = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
        }
        val building = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                RecordingWorker(appContext, workerParameters, ran)
        }
        // linkedSetOf keeps insertion order, so the declining factory is asked before the building
        // one.
        WorkManager.initialize(context, WorkManagerProvider.createConfiguration(false, AppWorkerFactory(linkedSetOf(declining, building))))

        WorkManagerProvider.getWorkManager(context).enqueue(OneTimeWorkRequest.Builder(RecordingWorker::class.java).build())

        // Waits up to 5 seconds for doWork; a false result means no worker that was built ever
        // ran.
        assertTrue(ran.await(5, TimeUnit.SECONDS))
    }
}
