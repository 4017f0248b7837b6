package app.cache

import android.annotation.SuppressLint
import android.content.Context
import ih0.b_2
import ih0.c_2
import ih0.p_2
import logging.Logger

/**
 * Clears the internal and external cache directories.
 */
public class CacheClearer(
    private val appContext: Context,
    private val ioScheduler: p_2,
) : CacheClearing {

    @SuppressLint("RxSubscribeOnError", "CheckResult")
    override fun clear(): b_2 {
        // && short-circuits: if deleting cacheDir fails, externalCacheDir is not attempted. A null
        // externalCacheDir counts as cleared.
        return b_2.f { emitter: c_2 ->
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
