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
        return Completable.create { emitter: CompletableEmitter ->
            val cacheCleared = appContext.cacheDir.deleteRecursively() &&
                appContext.externalCacheDir?.let { it.deleteRecursively() } ?: true

            try {
                // error() throws IllegalStateException. The catch below turns it into emitter.onError
                // instead of letting it escape the lambda.
                if (cacheCleared) emitter.onComplete() else error("Cache is not (completely) deleted.")
            } catch (e: IllegalStateException) {
                emitter.onError(e) // Pass error on to be handled
            }
        }
            .doOnComplete {
                Logger.instance.logMessage("Cache directory cleared")
            }.subscribeOn(ioScheduler)
    }
}
