/*
 * Builds the app's disk caches, each in its own named subdirectory of the app's cache directory so
 * that no two caches share files. The four OkHttp caches all use the same size cap, and the image
 * cache is built through a chained builder instead.
 */
package app.cache

import android.content.Context
import okhttp3.Cache
import java.io.File

internal abstract class CacheFactory {
    companion object {
        fun createConsentCache(appContext: Context): Cache {
            // The cap is 50 * 1024 * 1024 = 52,428,800 bytes (50 MiB) per cache, and OkHttp evicts
            // the least recently used entries once a cache goes past it.
            return Cache(
                File(appContext.cacheDir, "okhttp-consent"),
                ((50 * 1024) * 1024).toLong(),
            )
        }

        fun createImageCache(appContext: Context): z8.a_2 {
            return z8.a_2.a_3()
                .c(ni0.e_2.o(appContext.cacheDir, "image-cache"))
                .a()
        }

        fun createPublicCache(appContext: Context): Cache {
            return Cache(
                File(appContext.cacheDir, "okhttp-public"),
                ((50 * 1024) * 1024).toLong(),
            )
        }

        fun createSimpleShopCache(appContext: Context): Cache {
            return Cache(
                File(appContext.cacheDir, "okhttp-simple-shop"),
                ((50 * 1024) * 1024).toLong(),
            )
        }

        fun createSessionCache(appContext: Context): Cache {
            return Cache(
                File(appContext.cacheDir, "okhttp-session"),
                ((50 * 1024) * 1024).toLong(),
            )
        }
    }
}
