package sessionid

import java.util.UUID

/**
 * The id of this run of the app, sent with session requests. It is made on first use and kept
 * until cleared; the next read after clear() makes a new one.
 */
class ApplicationSessionIdRepository {
    private var id: String? = null

    @Synchronized
    fun get(): String = id ?: UUID.randomUUID().toString().also { id = it }

    @Synchronized
    fun clear() {
        id = null
    }
}
