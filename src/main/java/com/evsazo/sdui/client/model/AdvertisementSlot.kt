package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * Slot for when we want to present some kind of advertisement to the user.
 *
 * @param id the id of the slot
 * @param paddings optional paddings to apply
 * @param inView the [Event] to execute once the slot is visible.
 * @param advertisement the advertisement to show
 * @param advertisementTemplate optional template displayed with the advertisement
 */
data class AdvertisementSlot(
  @Json(name = "id") override val id: String,
  @Json(name = "paddings") override val paddings: Paddings? = null,
  @Json(name = "inView") override val inView: Event? = null,
  @Json(name = "advertisement") val advertisement: Advertisement,
  @Json(name = "advertisementTemplate") val advertisementTemplate: AdvertisementTemplate? = null
) : Slot()
