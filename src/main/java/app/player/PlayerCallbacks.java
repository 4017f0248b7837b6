package app.player;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Contract for a player: state, controls, muting, start, stop and release.
 */
public interface PlayerCallbacks {
    SharedFlow getPlayerState();
     void setMuted(final boolean value);
     void release();
    Flow getControls();
     void onStart();
    void onStop();
}
