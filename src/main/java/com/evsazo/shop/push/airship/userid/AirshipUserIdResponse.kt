/*
 * Carries a single Airship user id string from a response.
 */
package com.evsazo.shop.push.airship.userid

data class AirshipUserIdResponse(
    val airshipUserId: String
)
