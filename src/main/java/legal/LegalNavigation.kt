package legal

/** Where the legal documents overview leads: a document's web page or its details page. */
interface LegalNavigation {
    fun openWebPage(url: String)
    fun openTermsDetails(url: String, title: String)
}
