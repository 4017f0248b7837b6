package consentresult

/** How the return-policy consent page ended. */
enum class ConsentResult {
    Accepted,
    Declined,
}
