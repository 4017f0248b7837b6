package app.measurement

import com.apollographql.apollo3.api.Optional

/** A measured container's details: its page (name and ids). */
data class M2MeasurementContainerDetails(
    val page: Optional<M2MeasurementContainerDetailsPage>,
)
