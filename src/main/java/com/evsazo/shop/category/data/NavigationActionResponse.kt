/*
 * Holds a navigation item's action as a type string with an optional url.
 */
package com.evsazo.shop.category.data

data class NavigationActionResponse(
  val type: String,
  val url: String?,
)
