package com.evsazo.sdui.client.model

import reflect.g_2

/**
 * Both fields are required, and no range is checked on count or rating.
 */
data class ReviewSummary(
    @g_2(name = "count") val count: Int,
    @g_2(name = "rating") val rating: Float
)
