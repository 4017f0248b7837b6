package app.terms

import terms.TermsOverview

/**
 * The legal documents overview (PrisaBexRepositoryImpl fetches it from the backend).
 */
interface TermsAndConditionsRepository {

    suspend fun fetchOverview(): TermsOverview
}
