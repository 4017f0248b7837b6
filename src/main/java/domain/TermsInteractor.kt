package domain

import terms.TermsOverview

/**
 * Provides the legal documents overview.
 */
interface TermsInteractor {

    suspend fun getTermsAndConditions(): TermsOverview
}
