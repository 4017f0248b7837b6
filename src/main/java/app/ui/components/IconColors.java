package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Every getter takes both the enabled and filled flags for its decision.
 */
public interface IconColors {
    State getDisabledIcon(boolean enabled, boolean filled, Composer composer, int changed);

    State getEmptyIcon(boolean enabled, boolean filled, Composer composer, int changed);

    State getFilledIcon(boolean enabled, boolean filled, Composer composer, int changed);
}
