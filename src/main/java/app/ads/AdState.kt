package app.ads

import advertisement.Advertisement

/**
 * What an ad slot shows: nothing yet (loading), a loaded ad, or nothing at all (failed, or ads
 * are off or not consented to).
 */
sealed class AdState {
    object Loading : AdState()
    data class Loaded(val advertisement: Advertisement) : AdState()
    object Failed : AdState()
}

/** The state of every ad slot on a page, by its ad position id. */
data class AdsState(val adsByPositionId: Map<String, AdState>)
