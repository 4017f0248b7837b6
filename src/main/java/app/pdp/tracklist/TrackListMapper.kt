/*
 * Turns a data-layer TrackList into the UI TrackListState. map passes null straight through,
 * otherwise the private extension builds the section header and mapDiscs builds the bottom sheet
 * contents.
 */
package app.pdp.tracklist

import com.evsazo.shop.product.detail.data.tracklist.TrackList
import section.Paragraph
import section.SectionState
import ui.state.TrackListState
import ui.state.TrackListState.BottomSheetState as TrackListBottomSheetState
import ui.state.TrackListState.BottomSheetState.Disc.Track as TrackListTrack

class TrackListMapper {
    /**
     * Null sheet and track titles become empty strings while disc titles pass through unchanged,
     * and each track number is turned into text with toString, so 3 becomes "3".
     */
    private fun mapDiscs(trackList: TrackList) = TrackListBottomSheetState(
        title = trackList.title ?: "",
        discs = trackList.discs.map { disc ->
            TrackListBottomSheetState.Disc(
                title = disc.title,
                tracks = disc.track.map { track ->
                    TrackListTrack(
                        number = track.trackNumber.toString(),
                        title = track.title ?: ""
                    )
                }
            )
        }
    )

    private fun TrackList.toUiState(
        onTrackListClick: () -> Unit
    ) = TrackListState(
        sectionState = SectionState(
            title = title ?: "",
            paragraph = Paragraph(summary, 5)
        ),
        bottomSheetState = mapDiscs(this),
        onClick = onTrackListClick
    )

    /**
     * Returns null whenever trackList is null, so callers must handle a missing track list
     * themselves.
     */
    fun map(trackList: TrackList?, onTrackListClick: () -> Unit) =
        trackList?.toUiState(onTrackListClick)
}
