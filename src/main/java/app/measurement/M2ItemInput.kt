/*
 * Item input: id is required, while position and details may be absent.
 */
package app.measurement

import com.apollographql.apollo3.api.Optional

data class M2ItemInput(
    val id: String,
    val position: Optional<Int>,
    val details: Optional<M2MeasurementItemDetails>,
)
