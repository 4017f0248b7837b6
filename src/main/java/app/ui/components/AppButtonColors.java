package app.ui.components;

import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Redeclares b from ButtonColors so every button color set here shares one type.
 */
public interface AppButtonColors extends ButtonColors {
    @Override
    State b(boolean enabled, Composer composer, int changed);
}
