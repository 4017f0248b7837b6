/*
 * Models a server-driven alert banner slot that Moshi decodes from JSON. Besides the id, paddings
 * and inView event it overrides from Slot, it carries an urgency, a title, a message and a
 * dismissible flag.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class AlertBannerSlot(
    @Json(name = "id")
    override val id: String,
    @Json(name = "paddings")
    override val paddings: Paddings? = null,
    @Json(name = "inView")
    override val inView: Event? = null,
    @Json(name = "urgency")
    val urgency: Urgency,
    @Json(name = "title")
    val title: Text,
    @Json(name = "message")
    val message: Text,
    @Json(name = "dismissible")
    val dismissible: Boolean,
) : Slot() {
    /**
     * Urgency is read from a JSON string naming one of these constants.
     */
    enum class Urgency {
        INFO,
        WARNING,
        ALERT,
    }
}
