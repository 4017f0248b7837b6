/*
 * Group input with a required id; experiments alone may also be sent as null.
 */
package app.measurement

import com.apollographql.apollo3.api.Optional

data class M2GroupInput(
    val id: String,
    val position: Optional<Int>,
    val details: Optional<M2MeasurementGroupDetails>,
    val experiments: Optional<List<M2MeasurementExperiment>?>,
)
