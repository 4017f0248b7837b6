package com.evsazo.sdui.client.model

import json.JsonName

/**
 * columns is required and may be an empty list; topBar and statusBar default to null.
 */
data class Layout(
    @JsonName(name = "columns") val columns: List<Column>,
    @JsonName(name = "topBar") val topBar: TopBar? = null,
    @JsonName(name = "statusBar") val statusBar: StatusBar? = null,
)
