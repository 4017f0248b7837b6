package app.search.loader

import app.session.Session

internal interface ItemLoader {
    /**
     * The session's encrypted push user id; null when it has none.
     */
    suspend fun load(session: Session): EncryptedUserId?
}
