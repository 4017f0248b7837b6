package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * ResourcePainterIcon picks its filled or empty resource from the filled flag.
 */
public interface PainterIcon {
    State createPainter(boolean filled, Composer composer, int changed);
}
