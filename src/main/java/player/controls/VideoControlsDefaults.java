package player.controls;

import app.theme.FontFamilies;
import app.theme3.Colors;
import app.text.l0_2;
import r1.r2_2;
import r2.a0_2;
import y0.k_2;
import y0.n_2;
import z2.h_2;
import z2.w_2;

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
        // The mask 14 applies only 0.4 to the scrim color; ControlStyleDefaults uses the same
        // helper with 0.8.
        overlayColor = r2_2.q(colorsValue.getScrim(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null);
        contentColor = colorsValue.getPrimary();
        // The inputs 40 and 16 match SpacingDefaults' large and small spacing, but they are
        // separate constants.
        buttonSize = h_2.p(40);
        textSpacing = h_2.p(16);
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
     * A new style is built on every call. TimeTextDefaults uses this as its default, so editing it
     * changes the measured time width.
     */
    public final l0_2 getTextStyle(k_2 composer, int $changed) {
        composer.A(1016492012);
        if (n_2.G()) {
            n_2.S(1016492012, $changed, -1, "com.example.shop.compose.player.controls.VideoControlsDefaults.<get-textStyle> (VideoControlsDefaults.kt:21)");
        }

        // The mask 16777177 marks every parameter as defaulted except font size 10, the a0_2.e.f()
        // weight and the default font family.
        l0_2 textStyle = new l0_2(
                0L,
                w_2.f(10),
                a0_2.e.f(),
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
        if (n_2.G()) {
            n_2.R();
        }

        composer.S();
        return textStyle;
    }
}
