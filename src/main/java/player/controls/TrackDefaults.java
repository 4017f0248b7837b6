package player.controls;

import app.theme3.Colors;
import y0.k_2;
import y0.n_2;
import z2.h_2;
import z2.i_2;

public final class TrackDefaults {
    public static final TrackDefaults INSTANCE = new TrackDefaults();

    private static final long trackSize;

    static {
        // Width and height are both built from 12 and combined into one long.
        trackSize = i_2.b(h_2.p(12), h_2.p(12));
    }

    private TrackDefaults() {
    }

    /**
     * Both of the first two color slots get secondary, and the fourth gets getSurface(). The 0L
     * slots and the mask 1012 leave the rest to sliderDefaults.f.
     */
    public final v0.t_2 getColors(k_2 composer, int index) {
        composer.A(-1881675547);
        if (n_2.G()) {
            n_2.S(-1881675547, index, -1, "com.example.shop.compose.player.controls.TrackDefaults.<get-Colors> (Track.kt:70)");
        }

        v0.v_2 sliderDefaults = v0.v_2.a;
        Colors colorsValue = Colors.INSTANCE;
        long onSurface = colorsValue.getSurface();
        v0.t_2 colors = sliderDefaults.f(colorsValue.getSecondary(), colorsValue.getSecondary(), 0L, onSurface, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 6, 1012);
        if (n_2.G()) {
            n_2.R();
        }

        // This closes the group opened by A(-1881675547); the two calls must stay paired.
        composer.S();
        return colors;
    }

    public final long getTrackSize() {
        return trackSize;
    }
}
