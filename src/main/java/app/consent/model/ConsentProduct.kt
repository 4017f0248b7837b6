package app.consent.model

import consentdomain.Consent.ConsentItem

/** A basket product that asks for the return-policy consent. */
data class ConsentProduct(
    val productId: ConsentItem,
    val imageURL: String?,
    val title: String,
) {
    companion object {
        fun fromId(id: String): ConsentItem = ConsentItem(id)
    }
}
