/*
 * Request context in which url and referrer may each be absent.
 */
package app.measurement

import com.apollographql.apollo3.api.Optional

data class M2MeasurementContextRequest(
    val url: Optional<String>,
    val referrer: Optional<String>,
)
