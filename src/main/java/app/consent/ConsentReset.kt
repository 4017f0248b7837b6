package app.consent

/**
 * Exposes only the repository's refetch of the consent and adds no logic of its own.
 */
class ConsentReset(
    private val privacyRepository: PrivacyRepository,
) {
    fun reset() {
        privacyRepository.start()
    }
}
