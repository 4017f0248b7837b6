package com.evsazo.sdui.client.model

import reflect.g_2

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
  @g_2(name = "id") override val id: String,
  @g_2(name = "paddings") override val paddings: Paddings? = null,
  @g_2(name = "inView") override val inView: Event? = null,
  @g_2(name = "advertisement") val advertisement: Advertisement,
  @g_2(name = "advertisementTemplate") val advertisementTemplate: AdvertisementTemplate? = null
) : Slot()
