package app.cache

import io.reactivex.rxjava3.core.Completable

/**
 * Clears the app's cached files.
 */
interface CacheClearing {
    fun clear(): Completable
}
