/*
 * A Navigation value that holds a required target url and an optional hook id.
 */
package com.evsazo.sdui.client.model

data class UrlNavigation(
    override val m2HookId: String? = null,
    val url: String,
) : Navigation()
