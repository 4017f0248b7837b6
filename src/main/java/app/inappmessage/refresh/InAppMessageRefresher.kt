/*
 * Checks whether in-app message remote data is outdated and refreshes it through the injected
 * remote-data object. The synchronous checks run inside ml0.e on the given dispatcher and return
 * its result, while refreshThenRun and observeUpdates launch jobs on a private scope instead. A
 * null info or source falls back to the APP source, and a null info never counts as outdated.
 */
package app.inappmessage.refresh

import android.content.Context
import com.urbanairship.UALog
import app.coroutines.threading.d
import app.coroutines.threading.h0_2
import app.coroutines.threading.w1_2
import ng0.g_2
import ng0.j_2
import ng0.n_2
import app.cache3.d0_2
import pl0.h_2

open class InAppMessageRefresher(
            private val context: Context,
            private val remoteData: g_2,
        private val network: d0_2,
        private val coroutineDispatcher: h0_2
    ) {

    constructor(context: Context, remoteData: g_2): this(context, remoteData, d0_2(), fe0.a_2.a.b())

    // Supervisor scope on the given dispatcher, used for fire-and-forget work
    private val scope = ml0.a(coroutineDispatcher.R0(ml0.b()))

    /**
     * Returns false at once when nothing is outdated and true when the source already reports
     * UP_TO_DATE. Otherwise it refreshes only if the network check passes, then returns whether
     * the info is still outdated.
     */
    open fun refreshSync(remoteDataInfo: j_2?): Boolean {
        val remoteDataSource = remoteDataInfo?.c() ?: n_2.APP

        return ml0.e(coroutineDispatcher) {
            if (!isRemoteDataOutdated(remoteDataInfo)) {
                return@e false
            }

            if (remoteData.U(remoteDataSource) == g_2.e_2.UP_TO_DATE) {
                return@e true
            }

            if (network.b(context)) {
                remoteData.a0(remoteDataSource)
            }

            // check status:
            isRemoteDataOutdated(remoteDataInfo)
        }
    }

    open fun isRemoteDataOutdated(remoteDataInfo: j_2?): Boolean =
        remoteDataInfo != null && remoteData.I(remoteDataInfo)

    open fun refresh(remoteDataInfo: j_2?) {
        UALog.v { "Refreshing outdated remoteDataInfo $remoteDataInfo" }

        if (remoteDataInfo == null) {
            return
        }

        ml0.e(coroutineDispatcher) {
            remoteData.K(remoteDataInfo)
        }
    }

    open fun isRefreshRequired(remoteDataInfo: j_2?): Boolean {
        if (!isRemoteDataOutdated(remoteDataInfo)) {
            return true
        }
        val remoteDataSource = remoteDataInfo?.c() ?: n_2.APP

        // OUT_OF_DATE needs a refresh, while UP_TO_DATE and STALE do not.
        return when (remoteData.U(remoteDataSource)) {
            g_2.e_2.OUT_OF_DATE -> true
            g_2.e_2.UP_TO_DATE,
            g_2.e_2.STALE -> false
        }
    }

    open fun observeUpdates(onUpdate: s3.a_2): f_2 {
        val job = scope.d {
            remoteData.L("in_app_messages").b(UpdateCollector(onUpdate))
        }

        // Invoking the returned handle cancels the collecting job, which stops further callbacks.
        return f_2 { cancelJob(job) }
    }

    private fun cancelJob(job: w1_2) {
        job.a()
    }

    open fun refreshThenRun(remoteDataInfo: j_2?, runnable: Runnable) {
        val source = remoteDataInfo?.c() ?: n_2.APP

        // The runnable runs only after Y has returned for the source, inside the launched job, so
        // the caller is not blocked.
        scope.d {
            remoteData.Y(source)
            runnable.run()
        }
    }

    private class UpdateCollector(
        private val onUpdate: s3.a_2
    ) : h_2<List<Any>> {
        override suspend fun a(value: List<Any>) {
            forwardUpdate(value)
        }

        private fun forwardUpdate(list: List<Any>) {
            onUpdate.accept(list)
        }
    }

}
