/*
 * Wraps the single clickedMenuItem string that a navigation item may carry.
 */
package com.evsazo.shop.category.data

data class NavigationMeasurementResponse(
  val clickedMenuItem: String,
)
