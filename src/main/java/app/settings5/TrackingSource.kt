package app.settings5

/**
 * The team whose tracking an experiment belongs to; ALL when it is shared.
 */
enum class TrackingSource {
    ALL,
    ATLANTIS,
    GEMINI,
    NOVA,
    PATHFINDER,
}
