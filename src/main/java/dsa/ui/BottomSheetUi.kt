package dsa.ui

import dsa.AdvertiserInfo

/**
 * What the DSA bottom sheet shows: the loaded details, a failed load with retry, or a shimmer
 * while loading.
 */
sealed class BottomSheetUi {
    data class Content(
        val title: String,
        val privacyPolicy: String,
        val advertiserInfo: AdvertiserInfo?,
        val onLinkClicked: (link: String) -> Unit = {},
        /** The label that opens the sheet, where a section shows one. */
        val labelText: String = "",
    ) : BottomSheetUi()

    data object Error : BottomSheetUi()

    data object Loading : BottomSheetUi()
}
