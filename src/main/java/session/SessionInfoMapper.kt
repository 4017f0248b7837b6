package session

import app.session.Session
import com.evsazo.shop.session.remote.SessionResponse

class SessionInfoMapper {
    /**
     * The response carries no session id, so it stays null.
     */
    fun toSessionInfo(sessionResponse: SessionResponse) =
        Session(
            sessionId = null,
            bolShoppingSessionId = sessionResponse.bolShoppingSessionId,
            anonymousWishlistId = sessionResponse.anonymousWishlistId,
        )
}
