package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public interface IconProvider {
    /**
     * Implemented by DefaultAppButtonBorder, which the AppButtonDefaults border helpers return.
     */
    State createPainter(boolean active, Composer composer, int changed);
}
