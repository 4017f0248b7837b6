/*
 * Renders a product gallery image as a Compose composable that hands off to Coil's AsyncImage.
 * GalleryImage works out default values for the modifier and style, taking the style from
 * ProductImageDefaults.spec when it is defaulted. It may skip its whole body when no argument
 * changed, and otherwise passes the style's color filter to AsyncImage. In inspection mode it also
 * supplies a placeholder painter. Before returning it stores a lambda in the restart scope, and
 * that lambda calls recomposeGalleryImage to run GalleryImage again with the same arguments.
 */
package app.gallery;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectionModeKt;

import app.productimage.ProductImageDefaults;
import app.productimage.ProductImageStyle;
import resources.IconResources;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.ColorFilter;

import coil.compose.AsyncImageKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

public abstract class GalleryImageKt {
    // Flag handling follows the Compose compiler's $changed / $default bit layout.
    public static final void GalleryImage(final String contentDescription, Modifier modifier, ProductImageStyle style, Composer _composer, final int changed, final int defaults) {
        Modifier actualModifier;
        final ProductImageStyle actualImage;
        // The key 622482219 is reused for the trace event; every path, including the skip path,
        // reaches endRestartGroup below.
        Composer composer = _composer.startRestartGroup(622482219);
        // Bits 2 and 4 (mask 14) describe contentDescription: 6 when default bit 1 is set, a
        // composer comparison when the caller sent none (4 if changed, 2 if same), else the
        // caller's bits; e.g. changed=0, defaults=0, unchanged value gives 2.
        int changedFlags = changed | ((defaults & 1) != 0 ? 6 : (changed & 14) == 0 ? composer.changed(contentDescription) ? 4 : 2 : changed);
        // The modifier uses the next slot (mask 112): 48 when defaulted, otherwise 32 or 16 from
        // the composer comparison when the caller gave no bits.
        if ((defaults & 2) != 0) {
            changedFlags |= 48;
            actualModifier = modifier;
        } else if ((changed & 112) == 0) {
            actualModifier = modifier;
            changedFlags |= composer.changed(actualModifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        int styleDefault = defaults & 4;
        // A defaulted style adds 128 to the flags for its slot.
        int dirty = styleDefault != 0 ? changedFlags | 128 : changedFlags;
        // 146 is 2+16+128, meaning every slot reports "same"; skipping happens only in that case,
        // with a defaulted style and a skipping composer.
        if (styleDefault == 4 && (dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            actualImage = style;
        } else {
            composer.startDefaults();
            // Defaults are computed on a fresh call or when the composer marks them invalid; on a
            // restart with bit 1 set, the stored values are reused.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                actualModifier = (defaults & 2) != 0 ? Modifier.Companion : actualModifier;
                if (styleDefault != 0) {
                    actualImage = ProductImageDefaults.INSTANCE.spec(composer, ProductImageDefaults.$stable);
                    // -897 is ~896, which clears bits 128, 256 and 512, the style slot's flags,
                    // because the value was just computed.
                    dirty &= -897;
                } else {
                    actualImage = style;
                }
            } else {
                composer.skipToGroupEnd();
                actualImage = style;
                if (styleDefault != 0) {
                    dirty &= -897;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(622482219, dirty, -1, "com.evsazo.shop.pdp.gallery.GalleryImage (GalleryImage.kt:30)");
            }
            ColorFilter colorFilter = actualImage.getColorFilter();
            composer.startReplaceableGroup(820185247);
            // In inspection mode a local placeholder painter is shown instead of a loaded image
            androidx.compose.ui.graphics.painter.Painter previewPainter = null;
            if (composer.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue()) {
                previewPainter = PainterResources_androidKt.painterResource(IconResources.galleryPlaceholder, composer, 0);
            }
            androidx.compose.ui.graphics.painter.Painter painter = previewPainter;
            composer.endReplaceableGroup();
            // (dirty << 3) & 896 moves the modifier bits into AsyncImage's third slot and dirty &
            // 14 keeps the first slot, OR'd with 4144; e.g. dirty=146 gives 128|4144|2 = 4274.
            AsyncImageKt.AsyncImage(contentDescription, null, actualModifier, painter, null, null, null, null, null, 0.0f, colorFilter, composer, ((dirty << 3) & 896) | 4144 | (dirty & 14), 0, 1008);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The scope can be null, and a restart lambda is only registered when it is not.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The resolved modifier and style are captured so a restart receives the same values
            // as this call.
            final Modifier restartModifier = actualModifier;
            final ProductImageStyle restartStyle = actualImage;
            // Re-invokes this composable when its restart scope is recomposed
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return GalleryImageKt.recomposeGalleryImage(contentDescription, restartModifier, restartStyle, changed, defaults, (Composer) obj, ((Number) obj2).intValue());
                }
            });
        }
    }

    public static final Unit recomposeGalleryImage(String contentDescription, Modifier modifier, ProductImageStyle style, int changed, int defaults, Composer composer, int force) {
        // OR-ing 1 into changed sends the re-entry through the branch that reuses the captured
        // arguments instead of recomputing defaults.
        GalleryImage(contentDescription, modifier, style, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
