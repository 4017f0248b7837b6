package consentdomain

/** The return-policy consents that the basket's products ask for before checkout. */
interface ConsentRepository {
    /** Whether the basket holds products whose return policy the user has still to accept. */
    suspend fun hasPendingConsents(): Result<Boolean>
}
