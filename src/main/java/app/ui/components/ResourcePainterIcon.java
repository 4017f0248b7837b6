/*
 * Holds two integer drawable resource ids. During composition it loads the one that matches the
 * filled flag with painterResource, wraps it in a PainterIcon2 and returns it through
 * rememberUpdatedState. Equality, hashing and toString use both ids, so two instances with the
 * same pair compare equal.
 */
package app.ui.components;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

public final class ResourcePainterIcon implements PainterIcon {
    public static final int STABLE;
    private final int emptyIcon;
    private final int filledIcon;

    public ResourcePainterIcon(int emptyIcon, int filledIcon) {
        this.emptyIcon = emptyIcon;
        this.filledIcon = filledIcon;
    }

    @Override
    public State icon(boolean filled, Composer composer, int changed) {
        PainterIcon2 painterIcon2;
        composer.startReplaceableGroup(1421742412);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1421742412, changed, -1, "com.evsazo.shop.universe.BolPainterIcon.icon (BolIcon.kt:420)");
        }
        if (filled) {
            // Each branch opens its own group with a distinct key, so flipping filled switches
            // groups instead of reusing the other branch's slots.
            composer.startReplaceableGroup(-322624409);
            painterIcon2 = new PainterIcon2(androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.filledIcon, composer, 0), null);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-322624326);
            painterIcon2 = new PainterIcon2(androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.emptyIcon, composer, 0), null);
            composer.endReplaceableGroup();
        }
        // rememberUpdatedState keeps one State across recompositions and replaces its value on
        // each pass, so readers always see the painter for the current flag.
        State painterState = SnapshotStateKt.rememberUpdatedState(painterIcon2, composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painterState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourcePainterIcon)) {
            return false;
        }
        ResourcePainterIcon other = (ResourcePainterIcon) obj;
        return this.emptyIcon == other.emptyIcon && this.filledIcon == other.filledIcon;
    }

    @Override
    public int hashCode() {
        // Example: emptyIcon 2 and filledIcon 3 hash to 2 * 31 + 3 = 65, because Integer.hashCode
        // returns the value itself.
        return (Integer.hashCode(this.emptyIcon) * 31) + Integer.hashCode(this.filledIcon);
    }

    @Override
    public String toString() {
        return "BolPainterIcon(emptyIcon=" + this.emptyIcon + ", filledIcon=" + this.filledIcon + ")";
    }

    static {
        STABLE = 0;
    }
}
