package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * Represents an action that shows a price dialog.
 *
 * @param title The title of the price dialog.
 * @param body The body of the price dialog.
 */
public data class PriceDialogAction(
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String
) : Action()
