package terms

/** Where the conditions list's rows lead: the legal documents, the privacy policy and the safe-ordering page. */
interface TermsNavigation {
    fun openTermsAndConditions()
    fun openPrivacyPolicy()
    fun openSafeOrderTerms()
}
