/*
 * Refreshes every widget instance in the background. doWork marks each instance as loading,
 * fetches a promotion through the Hilt entry point declared on AppWidgetReceiver, then stores it
 * as data, or stores an error if anything throws. Each state change is written per GlanceId and
 * followed by a full re-render. The companion schedules and cancels the hourly run under one
 * unique name, and AppWidgetReceiver's enable and disable callbacks call it.
 */
package com.evsazo.shop.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import app.evleRix.EvleRixWidgetUpdater
import app.evleRix.PromotionsProvider
import app.evleRix.domain.EvleRixState
import app.evleRix.domain.EvleRixUiModel
import app.evleRix.state.EvleRixStateDefinition
import evlerix.EvleRix
import java.time.Duration
import logging.Logger
import retrofit2.HttpException

class WidgetWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Looked up before the try block, so the error branches can mark the same instances.
        val glanceIds = GlanceAppWidgetManager(appContext).getGlanceIds(EvleRixWidgetUpdater::class.java)

        return try {
            // Set first so widgets show a loading state while the network call runs.
            updateGlanceStates(glanceIds, EvleRixState.EmptyState)
            val uiModel = fetchEvleRix(appContext)
            updateGlanceStates(glanceIds, EvleRixState.DataState(uiModel))
            Result.success()
        } catch (httpException: HttpException) {
            Logger.error(
                httpException,
                "Http error occurred when fetching day-deal",
            )
            updateGlanceStates(glanceIds, EvleRixState.ErrorState)
            // HTTP failures are retried a limited number of times before giving up
            if (runAttemptCount < 3) {
                // runAttemptCount starts at 0, so runs 0 to 2 retry and the fourth run, with count
                // 3, fails: at most four attempts.
                Result.retry()
            } else {
                Result.failure()
            }
        } catch (exception: Exception) {
            // Any other exception, including a failed cast in fetchEvleRix, ends the work without
            // a retry.
            Logger.error(
                exception,
                "Error occurred when loading day-deal",
            )
            updateGlanceStates(glanceIds, EvleRixState.ErrorState)
            Result.failure()
        }
    }

    private suspend fun fetchEvleRix(context: Context): EvleRixUiModel {
        val widgetDependencies: AppWidgetReceiver.WidgetDependencies = EntryPointAccessors.fromApplication(
            context.applicationContext!!,
            AppWidgetReceiver.WidgetDependencies::class.java,
        )

        val evleRixService: PromotionsProvider = widgetDependencies.evleRixService()
        // Recorded before the fetch, so refreshes that later fail are counted too.
        widgetDependencies.analyticsTracker().trackWidgetRefresh()

        (evleRixService.getPromotions() as EvleRix).let { evleRix ->
            return EvleRixUiModel(
                title = evleRix.title,
                subtitle = evleRix.subtitle,
                link = evleRix.url,
                imageUrl = evleRix.imageUrl,
                imageDescription = evleRix.imageDescription.orEmpty(),
            )
        }
    }

    /**
     * Writes the same state into each instance's Glance store, then redraws all instances. With no
     * instances, only the redraw runs.
     */
    private suspend fun updateGlanceStates(
        glanceIds: List<GlanceId>,
        newState: EvleRixState,
    ) {
        glanceIds.forEach { glanceId ->
            updateAppWidgetState(appContext, EvleRixStateDefinition, glanceId) {
                newState
            }
        }
        EvleRixWidgetUpdater().updateAll(appContext)
    }

    companion object {

        fun scheduleWork(context: Context) {
            val workManager = WorkManager.getInstance(context)
            val periodicWorkRequest = PeriodicWorkRequest
                .Builder(
                    WidgetWorker::class.java,
                    Duration.ofMinutes(60),
                )
                .build()
            // Shares its name with cancelWork. KEEP leaves an already enqueued schedule in place
            // instead of replacing it.
            workManager.enqueueUniquePeriodicWork(
                "EvleRixWidgetWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest,
            )
        }

        fun cancelWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork("EvleRixWidgetWorker")
        }
    }
}
