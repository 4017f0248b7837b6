/*
 * Describes one menu entry with its images, level, action and optional measurement data.
 */
package com.evsazo.shop.category.data

/**
 * The children list reuses this same type, so entries form a tree.
 */
data class NavigationItemResponse(
  val id: Long,
  val title: String,
  val imageUrl: String,
  val imageHeaderUrl: String?,
  val level: Int,
  val action: NavigationActionResponse,
  val children: List<NavigationItemResponse>,
  val measurement: NavigationMeasurementResponse?,
)
