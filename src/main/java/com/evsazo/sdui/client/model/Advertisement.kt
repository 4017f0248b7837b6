package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * Indicates that the screen has an advertisement in it.
 *
 * @param positionId slot id
 * @param unitHierarchy optional ad unit hierarchy.
 * @param targetingValues a map of targeting key/value pairs to use for targeting.
 * @param variant the variant of the ad.
 * @param onClick the [Event] to execute on a click.
 * @param onLoad the [Event] to execute upon ad load completion.
 */
data class Advertisement(
  @Json(name = "positionId") val positionId: String,
  @Json(name = "unitHierarchy") val unitHierarchy: String? = null,
  @Json(name = "targetingValues") val targetingValues: Map<String, List<String>>,
  @Json(name = "onClick") val onClick: Event? = null,
  @Json(name = "onLoad") val onLoad: Event? = null,
  @Json(name = "variant") val variant: Variant,
) {
  /**
   * Every Advertisement must carry one of these two variants, because the variant field has no
   * default value and an enum holds only its listed constants.
   */
  enum class Variant {
    DEFAULT,
    GOOGLE_AD
  }
}
