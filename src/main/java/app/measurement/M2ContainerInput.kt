/*
 * Container input with a required id; context, details and cause may be absent, and cause may also
 * be null.
 */
package app.measurement

import com.apollographql.apollo3.api.Optional

data class M2ContainerInput(
    val id: String,
    val context: Optional<M2MeasurementContext>,
    val details: Optional<M2MeasurementContainerDetails>,
    val cause: Optional<M2MeasurementCause?>,
)
