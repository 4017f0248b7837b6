package consentdomain

/** What the return-policy consent is given for. */
class Consent {
    /** One basket item whose product's return policy the user accepts. */
    data class ConsentItem(val id: String)
}
