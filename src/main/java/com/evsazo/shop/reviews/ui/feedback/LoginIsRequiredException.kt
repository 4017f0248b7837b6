/*
 * Signals that feedback requires login; the private constructor means one shared instance is
 * reused.
 */
package com.evsazo.shop.reviews.ui.feedback

class LoginIsRequiredException private constructor() : Exception("Anonymous users cannot give feedback, login to give feedback") {
    companion object {
        val instance = LoginIsRequiredException()
    }
}
