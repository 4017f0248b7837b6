/*
 * A Navigation value that holds a url and a fullScreen flag, both required, plus an optional hook
 * id.
 */
package com.evsazo.sdui.client.model

data class WebViewNavigation(
    override val m2HookId: String? = null,
    val url: String,
    val fullScreen: Boolean
) : Navigation()
