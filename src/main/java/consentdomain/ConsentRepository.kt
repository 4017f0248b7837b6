package consentdomain

import app.consent.model.ConsentPage

/** The return-policy consents that the basket's products ask for before checkout. */
interface ConsentRepository {
    /** Whether the basket holds products whose return policy the user has still to accept. */
    suspend fun hasPendingConsents(): Result<Boolean>

    /** The consent page for the basket's current products. */
    suspend fun syncConsents(): Result<ConsentPage>

    /** Gives the consent for [consents]. */
    suspend fun submitConsents(consents: List<Consent.ConsentItem>): Result<Unit>
}
