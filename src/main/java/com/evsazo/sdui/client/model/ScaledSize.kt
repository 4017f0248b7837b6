/*
 * A Size subtype holding a single integer read from the JSON key size.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class ScaledSize(@Json(name = "size") val size: Int) : Size()
