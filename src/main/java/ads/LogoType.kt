package ads

/**
 * The kind of an advertiser's logo, as the server names it; it sets the logo's height.
 */
enum class LogoType {
    WORDMARK,
    EMBLEM,
}
