/*
 * Holds a nullable list of notification tags, so null and an empty list are distinct.
 */
package com.evsazo.shop.push.airship.userstatus

data class TagGroups(
    val notifications: List<String>?
)
