package com.evsazo.sdui.client.model

import reflect.SerializedName

/**
 * m2HookId is the only field and may be null.
 */
data class SearchNavigation(
    @SerializedName(name = "m2HookId")
    override val m2HookId: String? = null
) : Navigation()
