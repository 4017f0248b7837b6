package com.evsazo.shop.reviews.write.domain.exceptions

/**
 * This exception will be thrown when the User's session is Anonymous
 */
class LoginIsRequiredException private constructor() : Exception("Anonymous users cannot write a review") {
    companion object {
        /**
         * Shared single instance; its stack trace comes from first creation only.
         */
        val instance = LoginIsRequiredException()
    }
}
