package app.measurement

import com.apollographql.apollo3.api.Optional

/**
 * Only timestamp is wrapped in Optional; id must always be given.
 */
internal data class M2ViewElementInput(
    val timestamp: Optional<Double?>,
    val id: String
)
