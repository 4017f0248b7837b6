/*
 * Stores cache entries on disk through a DiskLruCache, with two files per entry: metadata at index
 * 0 and data at index 1, under hashed keys. edit and get return null whenever the cache does.
 * Otherwise they wrap the result in a handle that maps metadata() and data to those indexes and
 * can turn an editor into a snapshot or a snapshot into an editor.
 */
package app.diskcache

import an0.b0_2
import an0.h_2
import an0.l_2
import app.coroutines.threading.h0_2

class DiskCache(
    val maxSize: Long,
    val directory: b0_2,
    override val fileSystem: l_2,
    coroutineContext: h0_2,
) : DiskCacheContract {

    private val cache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        appVersion = 1,
        maxSize = maxSize,
        valueCount = 2, // 0=metadata, 1=data
        coroutineContext = coroutineContext,
    )

    // Keys are stored as the hex digest of their UTF-8 bytes
    private fun String.hashKey() = h_2.v.d(this).K().v()

    override fun edit(key: String) = cache.edit(key.hashKey())?.let(::EditorHandle)

    override fun get(key: String) = cache.get(key.hashKey())?.let(::SnapshotHandle)

    private class EditorHandle(private val editor: DiskLruCache.Editor) : DiskCacheContract.EditorHandle {
        override fun abort() = editor.abort()

        override fun metadata() = editor.file(0)

        override val data get() = editor.file(1)

        // Null when the editor yields no snapshot, so the caller gets no handle.
        override fun snapshot() = editor.snapshot()?.let(::SnapshotHandle)
    }

    private class SnapshotHandle(private val snapshot: DiskLruCache.Snapshot) : DiskCacheContract.SnapshotHandle {
        override fun close() = snapshot.close()

        override fun metadata() = snapshot.file(0)

        override val data get() = snapshot.file(1)

        override fun edit() = snapshot.edit()?.let(::EditorHandle)
    }

    companion object
}
