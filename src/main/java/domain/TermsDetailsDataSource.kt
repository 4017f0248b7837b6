package domain

import termsandconditions.details.model.TermsDetails

/**
 * Provides one legal page by its link (TermsDetailsRepository fetches it from the backend).
 */
interface TermsDetailsDataSource {

    suspend fun fetchTermsDetails(url: String): TermsDetails
}
