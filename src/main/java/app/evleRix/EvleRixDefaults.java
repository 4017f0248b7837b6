/*
 * Supplies two Glance text styles for the widget: a bold 13 sp subtitle and a normal-weight 11 sp
 * disclaimer, both centered and colored with Colors.INSTANCE.getColorFF828282(). Each getter opens
 * a replaceable group and, only while tracing is in progress, a trace event under the same key,
 * and closes both before returning. The int i is the caller's changed flags and is used only in
 * the trace call.
 */
package app.evleRix;

import app.theme3.Colors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import javacompat.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

public final class EvleRixDefaults {
    /**
     * The one shared instance, since the private constructor below blocks any other.
     */
    public static final EvleRixDefaults INSTANCE = new EvleRixDefaults();
    private EvleRixDefaults() {
    }

    public final androidx.glance.text.TextStyle getDisclaimerTextStyle(Composer composer, final int i) {
        // Each composer.startReplaceableGroup here is closed by composer.endReplaceableGroup before return, with the same key used in
        // ComposerKt.traceEventStart.
        composer.startReplaceableGroup(-1260503976);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1260503976, i, -1, "com.evsazo.shop.widget.ui.EvleRixDefaults.<get-DisclaimerTextStyle> (EvleRixContent.kt:137)");
        }
        // A new style is built on each call. The disclaimer differs from the subtitle in its
        // color, in size 11 against 13, and in the FontWeight.Companion weight used.
        androidx.glance.text.TextStyle textStyle = javacompat.glance.TextStyleKt.TextStyle(javacompat.glance.ColorProviderKt.ColorProvider(Colors.INSTANCE.getColorFF828282()), TextUnit.box(TextUnitKt.getSp(11)), javacompat.glance.FontWeight.box(javacompat.glance.FontWeight.Companion.normal()), null, javacompat.glance.TextAlign.box(javacompat.glance.TextAlign.Companion.center()), null, null, 104, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }

    public final androidx.glance.text.TextStyle getSubtitleTextStyle(Composer composer, final int i) {
        // The key 973467358 is passed to traceEventStart as well, so the trace matches this group.
        composer.startReplaceableGroup(973467358);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(973467358, i, -1, "com.evsazo.shop.widget.ui.EvleRixDefaults.<get-SubtitleTextStyle> (EvleRixContent.kt:129)");
        }
        // A new style is built on every call; only the size 13 and the bold weight set it apart
        // from the disclaimer style.
        androidx.glance.text.TextStyle textStyle = javacompat.glance.TextStyleKt.TextStyle(javacompat.glance.ColorProviderKt.ColorProvider(Colors.INSTANCE.getColorFF828282()), TextUnit.box(TextUnitKt.getSp(13)), javacompat.glance.FontWeight.box(javacompat.glance.FontWeight.Companion.bold()), null, javacompat.glance.TextAlign.box(javacompat.glance.TextAlign.Companion.center()), null, null, 104, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }
}
