/*
 * Provides fixed styling values computed once in the static block: an overlay color from the scrim
 * at 0.4 alpha, a content color equal to primary, a 40 dp button size and 16 dp text spacing.
 * getTextStyle instead builds a TextStyle on each call, inside a replaceable group with optional
 * tracing. TimeTextDefaults uses that style as its default for measuring time text.
 */
package player.controls;

import app.theme.FontFamilies;
import app.theme3.Colors;
import androidx.compose.ui.text.TextStyle;
import javacompat.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class VideoControlsDefaults {
    public static final VideoControlsDefaults INSTANCE = new VideoControlsDefaults();
    private static final long overlayColor;
    private static final long contentColor;
    private static final float buttonSize;
    private static final float textSpacing;

    private VideoControlsDefaults() {
    }

    static {
        Colors colorsValue = Colors.INSTANCE;
        // Mask 14 defaults red, green and blue, so only the alpha is replaced, with 0.4.
        overlayColor = Color.copy(colorsValue.getScrim(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null);
        contentColor = colorsValue.getPrimary();
        buttonSize = DpKt.getDp(40);
        textSpacing = DpKt.getDp(16);
    }

    public final long getOverlayColor() {
        return overlayColor;
    }

    public final long getContentColor() {
        return contentColor;
    }

    public final float getTextSpacing() {
        return textSpacing;
    }

    public final float getButtonSize() {
        return buttonSize;
    }

    /**
     * The style is not cached, so each call allocates a new TextStyle. The group and trace calls
     * bracket the construction, and endReplaceableGroup must run on every path before returning.
     */
    public final TextStyle getTextStyle(Composer composer, int $changed) {
        composer.startReplaceableGroup(1016492012);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1016492012, $changed, -1, "com.example.shop.compose.player.controls.VideoControlsDefaults.<get-textStyle> (VideoControlsDefaults.kt:21)");
        }

        // The mask 16777177 marks every parameter as defaulted except font size 10, the medium
        // weight and the default font family.
        TextStyle textStyle = javacompat.TextStyleKt.TextStyle(
                0L,
                TextUnitKt.getSp(10),
                FontWeight.Companion.getMedium(),
                null,
                null,
                FontFamilies.INSTANCE.getDefault(),
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                0L,
                null,
                null,
                null,
                0,
                0,
                null,
                16777177,
                null
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return textStyle;
    }
}
