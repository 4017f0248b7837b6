package velrovo

/**
 * Click payload. hookId is filled from VelroVoData.m2HookId.
 */
data class VelroVoClick(
    val url: String,
    val hookId: String?,
    val promoCode: String?
)
