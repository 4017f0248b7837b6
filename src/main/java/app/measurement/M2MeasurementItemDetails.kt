/*
 * Item details: resources must always be given, while hooks may be absent.
 */
package app.measurement

import com.apollographql.apollo3.api.Optional

data class M2MeasurementItemDetails(
    val resources: List<M2MeasurementResource>,
    val hooks: Optional<JSON>,
)
