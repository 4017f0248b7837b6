package app.theme.cache

import android.content.res.Configuration
import android.content.res.Resources
import java.lang.ref.WeakReference
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Cache of image vectors keyed by theme and resource id. Entries are held weakly.
 *
 * Entries whose configuration no longer matches after a configuration change
 * are evicted so they get reloaded for the new configuration.
 */
class VectorCache {
    /**
     * Values are held weakly, so a collected vector leaves its key behind; get() reports it as
     * null until eviction removes it.
     */
    private val entries: MutableMap<Key, WeakReference<ImageVectorEntry>> = HashMap()

    fun get(key: Key): ImageVectorEntry? {
        return entries[key]?.get()
    }

    fun put(key: Key, imageVectorEntry: ImageVectorEntry) {
        entries[key] = WeakReference(imageVectorEntry)
    }

    fun clear() {
        entries.clear()
    }

    /**
     * configChanges is a bitmask of changed configuration fields; entries whose configFlags are
     * affected by it are removed.
     */
    fun evictForConfigChanges(configChanges: Int) {
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val (_, value) = iterator.next()
            val entry = value.get()
            // Drops collected entries as well as those affected by the change
            if (entry == null || Configuration.needNewResources(configChanges, entry.configFlags)) {
                iterator.remove()
            }
        }
    }

    /**
     * Used as a key to the theme cache
     */
    data class Key(val theme: Resources.Theme, val id: Int)

    /**
     * Cache value
     */
    data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
}
