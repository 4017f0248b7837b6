/*
 * Loads the encrypted user ID for a session through UserIdService. A logged-in session triggers a
 * fetch and a logged-out one yields null. HTTP and I/O failures are logged and also yield null.
 */
package app.search.loader

import app.session.Session
import java.io.IOException
import logging.Logger
import retrofit2.HttpException

internal class AirshipUserIdRepository(private val service: UserIdService) : ItemLoader {

    override suspend fun load(session: Session): EncryptedUserId? =
        if (session.isLoggedIn) {
            Logger.instance.debug("User logged in: fetch encrypted user ID")
            loadEncryptedUserId()
        } else {
            Logger.instance.debug("User logged out: clear the user ID")
            null
        }

    /**
     * Exceptions other than these two propagate to the caller of load.
     */
    private suspend fun loadEncryptedUserId(): EncryptedUserId? = try {
        EncryptedUserId(service.fetchUserId().airshipUserId)
    } catch (e: HttpException) {
        Logger.instance.error(e, "Unable to load EncryptedUserId")
        null
    } catch (e: IOException) {
        Logger.instance.error(e, "Unable to load EncryptedUserId")
        null
    }
}
