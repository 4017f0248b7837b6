package session

import app.session.Session
import com.evsazo.shop.session.remote.SessionResponse

class SessionInfoMapper {
    /**
     * The response carries no login, so the session is anonymous.
     */
    fun toSessionInfo(sessionResponse: SessionResponse) =
        Session(
            login = null,
            shoppingSessionId = sessionResponse.bolShoppingSessionId,
            anonymousWishListId = sessionResponse.anonymousWishlistId,
        )
}
