/*
 * Gives the PIN keyboard's button height from inside Compose. It opens a replaceable group, reads
 * the theme's window size, and picks 50 dp on short screens or 64 dp otherwise. Trace start and
 * end calls run only while tracing is active.
 */
package pincode.keyboard;

import app.theme.AppTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public final class PinKeyboardDefaults {
    public static final PinKeyboardDefaults INSTANCE = new PinKeyboardDefaults();

    private PinKeyboardDefaults() { }

    public final float getButtonHeight(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-1955635047);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1955635047,
                    $changed,
                    -1,
                    "com.evsazo.shop.pincode.ui.compose.PinKeyboardDefaults.<get-buttonHeight> (PinKeyboard.kt:60)"
            );
        }

        boolean isCompactDevice = AppTheme.INSTANCE.getWindowSize($composer, 0).isShortScreen();
        float buttonHeight = isCompactDevice ? DpKt.getDp(50) : DpKt.getDp(64);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Must pair with the startReplaceableGroup call before returning, or the composer's group
        // nesting is left unbalanced.
        $composer.endReplaceableGroup();
        return buttonHeight;
    }
}
