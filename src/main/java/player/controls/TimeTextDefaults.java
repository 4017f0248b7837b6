package player.controls;

import androidx.compose.ui.platform.CompositionLocalsKt;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.text.Regex;

import app.video.TimeFormatKt;
import app.text.g0_2;
import app.text.h0_2;
import app.text.l0_2;
import y0.k_2;
import y0.n_2;
import z2.h_2;

public final class TimeTextDefaults {
    public static final TimeTextDefaults INSTANCE = new TimeTextDefaults();
    /**
     * Matches a single ASCII digit; each match in the formatted time is replaced by the widest
     * digit.
     */
    private static final Regex digitRegex = new Regex("[0-9]");
    public static final int MAX_TIME_TEXT_LENGTH = 8;

    private TimeTextDefaults() {
    }

    // Measures the formatted duration with every digit replaced by the widest digit.
    private final float measureTextWidth(g0_2 textMeasurer, StringBuilder stringBuilder, z2.d_2 density, l0_2 textStyle, long duration) {
        String widestDigit = findWidestDigit(textMeasurer, textStyle);
        String times = TimeFormatKt.formatDuration(duration, stringBuilder);
        // If 8 measures widest, "12:34" is measured as "88:88". Every time with the same layout
        // then gets one width, whatever its digits.
        return density.v(z2.r_2.g(g0_2.d(textMeasurer, toAnnotatedText(digitRegex.replace(times, widestDigit)), textStyle, 0, false, 0, null, 0L, null, null, null, false, 2044, null).B()));
    }

    /**
     * Measures each digit 0 to 9 on its own and returns the one with the greatest rounded width.
     */
    private final String findWidestDigit(g0_2 textMeasurer, l0_2 textStyle) {
        IntIterator it = new IntRange(0, 9).iterator();
        // This cannot fire, because the fixed range 0..9 is never empty.
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        int intValue = it.nextInt();
        if (it.hasNext()) {
            int width = z2.r_2.g(g0_2.d(textMeasurer, INSTANCE.toAnnotatedText(String.valueOf(intValue)), textStyle, 0, false, 0, null, 0L, null, null, null, false, 2044, null).B());
            do {
                int intValue2 = it.nextInt();
                int width2 = z2.r_2.g(g0_2.d(textMeasurer, INSTANCE.toAnnotatedText(String.valueOf(intValue2)), textStyle, 0, false, 0, null, 0L, null, null, null, false, 2044, null).B());
                // The comparison is strict, so when widths are equal the lower digit is kept.
                if (width < width2) {
                    intValue = intValue2;
                    width = width2;
                }
            } while (it.hasNext());
        }

        return String.valueOf(intValue);
    }

    private final m2.d_2 toAnnotatedText(String text) {
        return new m2.d_2(text, null, null, 6, null);
    }

    /**
     * The width is cached across recompositions and recomputed only when density, text style or
     * duration change. The builder and measurer are not part of that key.
     */
    public final float rememberMaximumTimeTextWidth(long duration, StringBuilder stringBuilder, z2.d_2 density, g0_2 textMeasurer, l0_2 textStyle, k_2 composer, int $changed, int $default) {
        StringBuilder stringBuilder2;
        z2.d_2 density2;
        g0_2 textMeasurer2;
        l0_2 textStyle2;
        composer.A(-546391415);
        // The $default bits 2, 4, 8 and 16 mark stringBuilder, density, textMeasurer and textStyle
        // as omitted. Each omitted one is then taken from the composition.
        if (($default & 2) != 0) {
            // An omitted builder is created once, remembered, and reused by formatDuration on
            // later calls.
            composer.A(1687802339);
            Object cached = composer.B();
            if (cached == k_2.a.a()) {
                cached = new StringBuilder();
                composer.r(cached);
            }

            StringBuilder cachedBuilder = (StringBuilder) cached;
            composer.S();
            stringBuilder2 = cachedBuilder;
        } else {
            stringBuilder2 = stringBuilder;
        }

        if (($default & 4) != 0) {
            Object localDensity = composer.i(CompositionLocalsKt.getLocalDensity());
            density2 = (z2.d_2) localDensity;
        } else {
            density2 = density;
        }

        if (($default & 8) != 0) {
            textMeasurer2 = h0_2.a(0, composer, 0, 1);
        } else {
            textMeasurer2 = textMeasurer;
        }

        if (($default & 16) != 0) {
            // The default style comes from VideoControlsDefaults, so changing that style changes
            // this width.
            textStyle2 = VideoControlsDefaults.INSTANCE.getTextStyle(composer, 6);
        } else {
            textStyle2 = textStyle;
        }

        if (n_2.G()) {
            n_2.S(-546391415, $changed, -1, "com.example.shop.compose.player.controls.TimeTextDefaults.rememberMaximumTimeTextWidth (TimeText.kt:59)");
        }

        composer.A(1687802547);
        // Recompute when the density, the text style or the duration changed.
        boolean inputsChanged;
        if (((($changed & 896) ^ 384) > 256 && composer.T(density2) || ($changed & 384) == 256) | (((($changed & 57344) ^ 24576) > 16384 && composer.T(textStyle2) || ($changed & 24576) == 16384) | ((($changed & 14) ^ 6) > 4 && composer.e(duration) || ($changed & 6) == 4))) {
            inputsChanged = true;
        } else {
            inputsChanged = false;
        }

        Object remembered = composer.B();
        // This also computes on the first composition, when the slot still holds the empty marker.
        if (inputsChanged || remembered == k_2.a.a()) {
            remembered = h_2.h(INSTANCE.measureTextWidth(textMeasurer2, stringBuilder2, density2, textStyle2, duration));
            composer.r(remembered);
        }

        float width = ((h_2) remembered).v();
        // This closes the group opened by A(1687802547); it must stay paired with that call.
        composer.S();
        if (n_2.G()) {
            n_2.R();
        }

        // This closes the outer group opened by A(-546391415) at the start of the method.
        composer.S();
        return width;
    }
}
