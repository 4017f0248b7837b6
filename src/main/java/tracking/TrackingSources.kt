package tracking

/**
 * The pages that publish their system-bar look, by the name the publisher keeps.
 */
object TrackingSources {
    const val privacy = "privacy"
}
