/*
 * Group details in which the type and title strings may each be omitted.
 */
package app.measurement

import com.apollographql.apollo3.api.Optional

data class M2MeasurementGroupDetails(
    val type: Optional<String>,
    val title: Optional<String>,
)
