/*
 * Moshi-bound screen layout with required columns; the top and status bars default to null.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class Layout(
    @Json(name = "columns") val columns: List<Column>,
    @Json(name = "topBar") val topBar: TopBar? = null,
    @Json(name = "statusBar") val statusBar: StatusBar? = null,
)
