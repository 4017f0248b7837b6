package com.evsazo.sdui.client.model

import reflect.SerializedName

/**
 * Both texts are optional, so an instance may carry neither.
 */
data class SimpleTopBar(
    @SerializedName(name = "title")
    val title: String? = null,

    @SerializedName(name = "subtitle")
    val subtitle: String? = null
) : TopBar()
