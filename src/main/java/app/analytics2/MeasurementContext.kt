package app.analytics2

/** Where a measured container was shown: the page's url, its referrer and the M2 hook id. */
data class MeasurementContext(
    val url: String?,
    val referrer: String?,
    val m2HookId: String?,
)
