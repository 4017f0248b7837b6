/*
 * Exposes the repository's terms overview through the TermsInteractor interface.
 */
package app.terms

import domain.TermsInteractor

class TermsRepositoryImpl(
    private val termsAndConditionsRepository: TermsAndConditionsRepository
) : TermsInteractor {

    override suspend fun getTermsAndConditions() = termsAndConditionsRepository.fetchOverview()
}
