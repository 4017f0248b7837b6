/*
 * Computes, inside a composition, a Dp width large enough for a formatted duration whatever digits
 * it shows. rememberMaximumTimeTextWidth first fills in any omitted arguments from the
 * composition. It then remembers the result of measureTextWidth, which finds the widest digit with
 * findWidestDigit, substitutes it for every digit of the formatted duration and measures that
 * text. The width is remeasured only when density, text style or duration changes, or when nothing
 * is stored yet.
 */
package player.controls;

import androidx.compose.ui.platform.CompositionLocalsKt;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.text.Regex;

import app.video.TimeFormatKt;
import javacompat.AnnotatedStringKt;
import javacompat.DensityKt;
import javacompat.IntSizeKt;
import javacompat.TextLayoutResultKt;
import javacompat.TextMeasurerKt;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

public final class TimeTextDefaults {
    public static final TimeTextDefaults INSTANCE = new TimeTextDefaults();
    private static final Regex digitRegex = new Regex("[0-9]");
    public static final int MAX_TIME_TEXT_LENGTH = 8;

    private TimeTextDefaults() {
    }

    // Measures the formatted duration with every digit replaced by the widest digit.
    private final float measureTextWidth(TextMeasurer textMeasurer, StringBuilder stringBuilder, Density density, TextStyle textStyle, long duration) {
        String widestDigit = findWidestDigit(textMeasurer, textStyle);
        String times = TimeFormatKt.formatDuration(duration, stringBuilder);
        // Example: if formatDuration produced 1:07 and 8 measured widest, then 8:88 is measured;
        // the pixel width is converted to Dp with the given density.
        return DensityKt.toDp(density, IntSizeKt.width(TextLayoutResultKt.size(TextMeasurerKt.measure(textMeasurer, toAnnotatedText(digitRegex.replace(times, widestDigit)), textStyle, 0, false, 0, null, 0L, null, null, null, false, 2044, null))));
    }

    private final String findWidestDigit(TextMeasurer textMeasurer, TextStyle textStyle) {
        // Each digit 0 to 9 is measured on its own with the same style, and its pixel width is
        // compared with the best so far.
        IntIterator it = new IntRange(0, 9).iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        int intValue = it.nextInt();
        if (it.hasNext()) {
            int width = IntSizeKt.width(TextLayoutResultKt.size(TextMeasurerKt.measure(textMeasurer, INSTANCE.toAnnotatedText(String.valueOf(intValue)), textStyle, 0, false, 0, null, 0L, null, null, null, false, 2044, null)));
            do {
                int intValue2 = it.nextInt();
                int width2 = IntSizeKt.width(TextLayoutResultKt.size(TextMeasurerKt.measure(textMeasurer, INSTANCE.toAnnotatedText(String.valueOf(intValue2)), textStyle, 0, false, 0, null, 0L, null, null, null, false, 2044, null)));
                // Strict less-than keeps the earlier digit on a tie, so if all widths are equal
                // the result is 0.
                if (width < width2) {
                    intValue = intValue2;
                    width = width2;
                }
            } while (it.hasNext());
        }

        return String.valueOf(intValue);
    }

    private final androidx.compose.ui.text.AnnotatedString toAnnotatedText(String text) {
        return AnnotatedStringKt.AnnotatedString(text, null, null, 6, null);
    }

    /**
     * $default bits 2, 4, 8 and 16 mark stringBuilder, density, textMeasurer and textStyle as
     * omitted; duration has no fallback. The return value is the raw Dp value as a float.
     */
    public final float rememberMaximumTimeTextWidth(long duration, StringBuilder stringBuilder, Density density, TextMeasurer textMeasurer, TextStyle textStyle, Composer composer, int $changed, int $default) {
        StringBuilder stringBuilder2;
        Density density2;
        TextMeasurer textMeasurer2;
        TextStyle textStyle2;
        composer.startReplaceableGroup(-546391415);
        if (($default & 2) != 0) {
            // The fallback StringBuilder is remembered in its own group, so the same buffer is
            // reused across recompositions and handed to formatDuration.
            composer.startReplaceableGroup(1687802339);
            Object cached = composer.rememberedValue();
            if (cached == Composer.Companion.getEmpty()) {
                cached = new StringBuilder();
                composer.updateRememberedValue(cached);
            }

            StringBuilder cachedBuilder = (StringBuilder) cached;
            composer.endReplaceableGroup();
            stringBuilder2 = cachedBuilder;
        } else {
            stringBuilder2 = stringBuilder;
        }

        if (($default & 4) != 0) {
            // With no density passed, the composition's LocalDensity is used.
            Object localDensity = composer.consume(CompositionLocalsKt.getLocalDensity());
            density2 = (Density) localDensity;
        } else {
            density2 = density;
        }

        if (($default & 8) != 0) {
            // With no measurer passed, a remembered TextMeasurer is used.
            textMeasurer2 = TextMeasurerHelperKt.rememberTextMeasurer(0, composer, 0, 1);
        } else {
            textMeasurer2 = textMeasurer;
        }

        if (($default & 16) != 0) {
            // The default style is the 10 sp medium style from VideoControlsDefaults.
            textStyle2 = VideoControlsDefaults.INSTANCE.getTextStyle(composer, 6);
        } else {
            textStyle2 = textStyle;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-546391415, $changed, -1, "com.example.shop.compose.player.controls.TimeTextDefaults.rememberMaximumTimeTextWidth (TimeText.kt:59)");
        }

        composer.startReplaceableGroup(1687802547);
        // Recompute when the density, the text style or the duration changed.
        boolean inputsChanged;
        // Each input's three-bit field in $changed is tested first: one pattern counts as changed
        // outright, some skip composer.changed and the rest fall back to it. The non-short-circuit
        // | runs all three tests each time, and a change to stringBuilder or textMeasurer alone
        // triggers nothing.
        if (((($changed & 896) ^ 384) > 256 && composer.changed(density2) || ($changed & 384) == 256) | (((($changed & 57344) ^ 24576) > 16384 && composer.changed(textStyle2) || ($changed & 24576) == 16384) | ((($changed & 14) ^ 6) > 4 && composer.changed(duration) || ($changed & 6) == 4))) {
            inputsChanged = true;
        } else {
            inputsChanged = false;
        }

        Object remembered = composer.rememberedValue();
        // An empty slot also forces measuring, so the first composition always measures.
        if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
            // The width is boxed as Dp so it can be stored in the slot, and it is unboxed again
            // right after.
            remembered = javacompat.Dp.box(INSTANCE.measureTextWidth(textMeasurer2, stringBuilder2, density2, textStyle2, duration));
            composer.updateRememberedValue(remembered);
        }

        float width = ((Dp) remembered).getValue();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return width;
    }
}
