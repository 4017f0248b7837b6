package com.evsazo.sdui.client.model

import reflect.g_2

/**
 * Both the light and dark values are required, and neither has a fallback.
 */
data class RawColor(
    @g_2(name = "light") override val light: String,
    @g_2(name = "dark") override val dark: String
) : SDUIColor()
