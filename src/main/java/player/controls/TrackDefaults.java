package player.controls;

import app.theme3.Colors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.material3.SliderDefaults;

public final class TrackDefaults {
    public static final TrackDefaults INSTANCE = new TrackDefaults();

    private static final long trackSize;

    static {
        // Width and height are both built from 12 and combined into one long.
        trackSize = javacompat.DpKt.DpSize(DpKt.getDp(12), DpKt.getDp(12));
    }

    private TrackDefaults() {
    }

    /**
     * Both of the first two color slots get secondary, and the fourth gets getSurface(). The 0L
     * slots and the mask 1012 leave the rest to SliderDefaults.colors.
     */
    public final androidx.compose.material3.SliderColors getColors(Composer composer, int index) {
        composer.startReplaceableGroup(-1881675547);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1881675547, index, -1, "com.example.shop.compose.player.controls.TrackDefaults.<get-Colors> (Track.kt:70)");
        }

        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        Colors colorsValue = Colors.INSTANCE;
        long onSurface = colorsValue.getSurface();
        androidx.compose.material3.SliderColors colors = javacompat.SliderKt.colors(sliderDefaults, colorsValue.getSecondary(), colorsValue.getSecondary(), 0L, onSurface, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 6, 1012);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // This closes the group opened by startReplaceableGroup(-1881675547); the two calls must stay paired.
        composer.endReplaceableGroup();
        return colors;
    }

    public final long getTrackSize() {
        return trackSize;
    }
}
