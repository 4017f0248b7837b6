/*
 * Wraps a required TagGroups value, so tagGroups itself is never null.
 */
package com.evsazo.shop.push.airship.userstatus

data class TagGroupsResponse(
    val tagGroups: TagGroups
)
