package app.cache

import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Scheduler
import logging.Logger

/**
 * Clears the internal and external cache directories.
 */
public class CacheClearer(
    private val appContext: Context,
    private val ioScheduler: Scheduler,
) : CacheClearing {

    @SuppressLint("RxSubscribeOnError", "CheckResult")
    override fun clear(): Completable {
        // && short-circuits: if deleting cacheDir fails, externalCacheDir is not attempted. A null
        // externalCacheDir counts as cleared.
        return Completable.f { emitter: CompletableEmitter ->
            val cacheCleared = ni0.e_2.l(appContext.cacheDir) &&
                appContext.externalCacheDir?.let { ni0.e_2.l(it) } ?: true

            try {
                // error() throws IllegalStateException. The catch below turns it into emitter.d
                // instead of letting it escape the lambda.
                if (cacheCleared) emitter.a() else error("Cache is not (completely) deleted.")
            } catch (e: IllegalStateException) {
                emitter.d(e) // Pass error on to be handled
            }
        }
            .h {
                Logger.instance.logMessage("Cache directory cleared")
            }.w(ioScheduler)
    }
}
