/*
 * Player contract: read state and controls, mute, start, stop and release.
 */
package app.player;

import pl0.g_2;
import pl0.m0_2;

public interface PlayerCallbacks {
    m0_2 getPlayerState();
     void setMuted(final boolean value);
     void release();
    g_2 getControls();
     void onStart();
    void onStop();
}
