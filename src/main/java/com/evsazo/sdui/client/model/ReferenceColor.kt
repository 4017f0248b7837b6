package com.evsazo.sdui.client.model

import reflect.g_2

/**
 * Equality includes name, so two references with the same colours but different names are not
 * equal.
 */
data class ReferenceColor(
    @g_2(name = "light") override val light: String,
    @g_2(name = "dark") override val dark: String,
    @g_2(name = "name") val name: String
) : SDUIColor()
