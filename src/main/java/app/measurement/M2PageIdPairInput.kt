package app.measurement

/**
 * Both fields are required; unlike the other inputs, nothing here is wrapped in Optional.
 */
data class M2PageIdPairInput(
    val type: PageIdType,
    val value: String,
)
