/*
 * Action that shows a dialog of the listed slot ids; dismissible must be given, while background
 * may be null.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class ShowDialogAction(
    @Json(name = "slots")
    val slots: List<String>,

    @Json(name = "background")
    val background: SDUIColor? = null,

    @Json(name = "dismissible")
    val dismissible: Boolean
) : Action()
