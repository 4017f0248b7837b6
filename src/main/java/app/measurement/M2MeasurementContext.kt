/*
 * Context with request and app parts; only request may also be null.
 */
package app.measurement

import com.apollographql.apollo3.api.Optional

data class M2MeasurementContext(
    val request: Optional<M2MeasurementContextRequest?>,
    val app: Optional<M2MeasurementContextApp>,
)
