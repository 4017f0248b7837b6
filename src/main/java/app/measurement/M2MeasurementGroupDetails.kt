package app.measurement

import wa.Optional

/**
 * Both fields are optional free-form strings with no value check.
 */
data class M2MeasurementGroupDetails(
    val type: Optional<String>,
    val title: Optional<String>,
)
