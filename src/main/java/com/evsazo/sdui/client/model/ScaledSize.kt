package com.evsazo.sdui.client.model

import reflect.g_2

/**
 * size is a plain Int with no unit or bounds checked.
 */
data class ScaledSize(@g_2(name = "size") val size: Int) : Size()
