/*
 * Track list section state: a click callback plus bottom sheet content arranged as discs, each
 * holding its own tracks.
 */
package ui.state

import section.SectionState

data class TrackListState(
    val sectionState: SectionState,
    val bottomSheetState: BottomSheetState,
    val onClick: () -> Unit
) : ViewState() {

    data class BottomSheetState(
        val title: String,
        val discs: List<Disc>
    ) {

        data class Disc(
            val title: String,
            val tracks: List<Track>
        ) {

            /**
             * The track number is held as a String and kept exactly as supplied.
             */
            data class Track(
                val number: String,
                val title: String
            )
        }
    }
}
