package advertisement2

/** What each ad position of a page shows, by position id. */
data class AdvertisementStates(
    val map: Map<String, AdvertisementUiState>,
)
