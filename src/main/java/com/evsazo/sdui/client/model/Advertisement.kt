package com.evsazo.sdui.client.model

import reflect.g_2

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
  @g_2(name = "positionId") val positionId: String,
  @g_2(name = "unitHierarchy") val unitHierarchy: String? = null,
  @g_2(name = "targetingValues") val targetingValues: Map<String, List<String>>,
  @g_2(name = "onClick") val onClick: Event? = null,
  @g_2(name = "onLoad") val onLoad: Event? = null,
  @g_2(name = "variant") val variant: Variant,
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
