package com.evsazo.sdui.client.model

import reflect.Named

/**
 * Its only property, m2HookId, overrides Navigation's and defaults to null.
 */
data class BarcodeNavigation(
    @Named(name = "m2HookId") override val m2HookId: String? = null,
) : Navigation()
