package consent

/** Whether the basket holds products whose return policy the user must accept before checkout. */
interface ConsentRepository {
    suspend fun getConsent(): Result<Boolean>
}
