/*
 * Holds the content of a banner that Moshi decodes from JSON. The title and image are required.
 * The subtitle, logo, background color, disclaimer, two kinds of button, click event and inView
 * event are all optional.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class Banner(
    @Json(name = "title")
    val title: Text,
    @Json(name = "subtitle")
    val subtitle: Text? = null,
    @Json(name = "image")
    val image: Image,
    @Json(name = "logo")
    val logo: Image? = null,
    @Json(name = "backgroundColor")
    val backgroundColor: SDUIColor? = null,
    @Json(name = "acmDisclaimer")
    val acmDisclaimer: Text? = null,
    @Json(name = "onClick")
    val onClick: Event? = null,
    @Json(name = "button")
    val button: Button? = null,
    @Json(name = "dsaButton")
    val dsaButton: DSAButton? = null,
    @Json(name = "variant")
    val variant: Variant? = null,
    @Json(name = "inView")
    val inView: Event? = null,
) {
    /**
     * The variant field on Banner is nullable with a null default, so a missing key leaves it null
     * instead of DEFAULT.
     */
    enum class Variant {
        DEFAULT,
        MAIN,
        CONTAINED,
        UNCONTAINED,
        SMALL_CARD,
        IMAGE_CARD,
        CIRCULAR,
    }
}
