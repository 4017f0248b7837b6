package player.controls;

import app.theme3.Colors;
import icons.IconResources;
import r1.r2_2;
import z2.h_2;

public final class ControlStyleDefaults {
    public static final ControlStyleDefaults INSTANCE = new ControlStyleDefaults();
    /**
     * All three styles are built once in the static block, and the getters return those shared
     * instances.
     */
    private static final PlayIconStyle primaryStyle;
    private static final PlayIconStyle secondaryStyle;
    private static final PlayIconStyle disabledStyle;

    static {
        Colors colors = Colors.INSTANCE;
        long primary = colors.getPrimary();
        BasketButtonController.ResourceIcon icon = new BasketButtonController.ResourceIcon(IconResources.controlIcon);
        float dp = h_2.p(80);
        long onSurface = colors.getOnSurface();
        // The primary and disabled styles share the size input 80; the secondary style uses 32.
        primaryStyle = new PlayIconStyle(primary, dp, onSurface, icon, false, 16, null);
        // The mask 14 leaves the three 0.0 arguments at their defaults, so only 0.8 is applied to
        // primary.
        long translucentPrimary = r2_2.q(colors.getPrimary(), 0.8F, 0.0F, 0.0F, 0.0F, 14, null);
        secondaryStyle = new PlayIconStyle(translucentPrimary, h_2.p(32), colors.getOnPrimary(), new BasketButtonController.ResourceIcon(IconResources.controlIcon), false, 16, null);
        // Unlike the other two, this passes true with no mask and uses a painter icon instead of
        // IconResources.controlIcon.
        disabledStyle = new PlayIconStyle(colors.getPrimary(), h_2.p(80), colors.getBlack(), new BasketButtonController.PainterIcon(s0.i_2.a(o0.c_2.b_2.a)), true, null);
    }

    private ControlStyleDefaults() {
    }

    public final PlayIconStyle getPrimaryStyle() {
        return primaryStyle;
    }

    public final PlayIconStyle getSecondaryStyle() {
        return secondaryStyle;
    }

    public final PlayIconStyle getDisabledStyle() {
        return disabledStyle;
    }
}
