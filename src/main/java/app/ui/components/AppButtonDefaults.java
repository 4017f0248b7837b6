package app.ui.components;

import app.theme.AppTheme;
import app.text.l0_2;
import r1.r2_2;
import r1.z3_2;

/**
 * Button defaults. The methods that take a composer read AppTheme on every call, so theme changes
 * reach buttons. Each wraps its work in composer.A(key) and composer.S() with a key unique to that
 * method, and S/R are both guarded by G(). Keep both pairs balanced on every path.
 */
public final class AppButtonDefaults {
    public static final int STABLE;
    public static final AppButtonDefaults INSTANCE;
    private static final float elevation;

    private AppButtonDefaults() {
    }

    static {
        STABLE = 0;
        INSTANCE = new AppButtonDefaults();
        // Fixed once at class initialization from 24 and never read from the theme, unlike
        // spacing, shape and padding.
        elevation = z2.h_2.p(24);
    }

    public final l0_2 getTextStyle(y0.k_2 composer, int changed) {
        composer.A(-1656534690);
        if (y0.n_2.G()) {
            y0.n_2.S(-1656534690, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.<get-TextStyle> (BolButton.kt:372)");
        }
        // Copies the theme's button typography. Only two of the positional arguments carry values;
        // the rest stay zero or null.
        l0_2 textStyle = l0_2.i(AppTheme.INSTANCE.getTypography(composer, AppTheme.$stable).getButton(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, x2.j_2.h(x2.j_2.b.a()), null, 0L, null, new m2.z_2(false), null, null, null, null, 16220159, null);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return textStyle;
    }

    public final float getContentSpacing(y0.k_2 composer, int changed) {
        composer.A(-575345732);
        if (y0.n_2.G()) {
            y0.n_2.S(-575345732, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.<get-ContentSpacing> (BolButton.kt:362)");
        }
        float spacing = AppTheme.INSTANCE.getSpacing(composer, AppTheme.$stable).getButtonSpacing();
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return spacing;
    }

    public final float getElevation() {
        return elevation;
    }

    public final z3_2 getShape(y0.k_2 composer, int changed) {
        composer.A(1884289077);
        if (y0.n_2.G()) {
            y0.n_2.S(1884289077, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.<get-Shape> (BolButton.kt:367)");
        }
        i0.i_2 shape = i0.j_2.c(AppTheme.INSTANCE.getShapes(composer, AppTheme.$stable).getButtonCornerSize());
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return shape;
    }

    public final b0.x_2 getContentPadding(y0.k_2 composer, int changed) {
        composer.A(144361201);
        if (y0.n_2.G()) {
            y0.n_2.S(144361201, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.<get-ContentPadding> (BolButton.kt:356)");
        }
        b0.x_2 padding = androidx.compose.foundation.layout.x_2.a(AppTheme.INSTANCE.getSpacing(composer, AppTheme.$stable).getButtonPadding());
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return padding;
    }

    /**
     * In defaults, bit 1 takes the theme background, 2 content, 4 disabled background and 8
     * disabled content, ignoring the matching argument. For example, defaults = 5 takes background
     * and disabled background from the theme and uses content and disabledContent as passed.
     */
    public final AppButtonColors primaryButtonColors(long background, long content, long disabledBackground, long disabledContent, y0.k_2 composer, int changed, int defaults) {
        composer.A(-1901391706);
        long resolvedBackground = (((defaults & 1) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getPrimaryBackground() : background);
        long resolvedContent = (((defaults & 2) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getPrimaryContent() : content);
        long resolvedDisabledBackground = (((defaults & 4) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledBackground() : disabledBackground);
        long resolvedDisabledContent = (((defaults & 8) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledContent() : disabledContent);
        if (y0.n_2.G()) {
            y0.n_2.S(-1901391706, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.primaryButtonColors (BolButton.kt:402)");
        }
        DefaultAppButtonColors buttonColors = new DefaultAppButtonColors(resolvedBackground, resolvedContent, resolvedDisabledBackground, resolvedDisabledContent, null);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return buttonColors;
    }

    /**
     * All five elevations default to the same p(0) value, so defaults = 31 ignores every argument
     * and gives equal elevations.
     */
    public final n0.k_2 elevation(float defaultElevation, float pressedElevation, float disabledElevation, float hoveredElevation, float focusedElevation, y0.k_2 composer, int changed, int defaults) {
        composer.A(1632597951);
        float resolvedDefault = (defaults & 1) != 0 ? z2.h_2.p(0) : defaultElevation;
        float resolvedPressed = (defaults & 2) != 0 ? z2.h_2.p(0) : pressedElevation;
        float resolvedDisabled = (defaults & 4) != 0 ? z2.h_2.p(0) : disabledElevation;
        float resolvedHovered = (defaults & 8) != 0 ? z2.h_2.p(0) : hoveredElevation;
        float resolvedFocused = (defaults & 16) != 0 ? z2.h_2.p(0) : focusedElevation;
        if (y0.n_2.G()) {
            y0.n_2.S(1632597951, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.elevation (BolButton.kt:387)");
        }
        n0.k_2 buttonElevation = n0.j_2.a.b(resolvedDefault, resolvedPressed, resolvedDisabled, resolvedHovered, resolvedFocused, composer, (changed & 57344) | (changed & 14) | (changed & 112) | (changed & 896) | (changed & 7168) | (n0.j_2.l << 15), 0);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return buttonElevation;
    }

    /**
     * Same bit layout as primaryButtonColors, but uses the secondary theme colors for background
     * and content.
     */
    public final AppButtonColors secondaryButtonColors(long background, long content, long disabledBackground, long disabledContent, y0.k_2 composer, int changed, int defaults) {
        composer.A(-1372143208);
        long resolvedBackground = (((defaults & 1) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSecondaryBackground() : background);
        long resolvedContent = (((defaults & 2) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSecondaryContent() : content);
        long resolvedDisabledBackground = (((defaults & 4) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledBackground() : disabledBackground);
        long resolvedDisabledContent = (((defaults & 8) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledContent() : disabledContent);
        if (y0.n_2.G()) {
            y0.n_2.S(-1372143208, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.secondaryButtonColors (BolButton.kt:429)");
        }
        DefaultAppButtonColors buttonColors = new DefaultAppButtonColors(resolvedBackground, resolvedContent, resolvedDisabledBackground, resolvedDisabledContent, null);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return buttonColors;
    }

    /**
     * Same bit layout, but background defaults to r2_2.b.f() and content to the secondary content
     * color.
     */
    public final AppButtonColors tertiaryButtonColors(long background, long content, long disabledBackground, long disabledContent, y0.k_2 composer, int changed, int defaults) {
        composer.A(-1991874094);
        if ((defaults & 1) != 0) {
            background = r2_2.b.f();
        }
        long resolvedContent = (((defaults & 2) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSecondaryContent() : content);
        if ((defaults & 4) != 0) {
            // This copies background after it is resolved, so it must stay below the bit 1 check.
            // With only bit 4 set, a caller's background is reused for the disabled state.
            disabledBackground = background;
        }
        long resolvedDisabledContent = (((defaults & 8) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledContent() : disabledContent);
        if (y0.n_2.G()) {
            y0.n_2.S(-1991874094, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.tertiaryButtonColors (BolButton.kt:446)");
        }
        DefaultAppButtonColors buttonColors = new DefaultAppButtonColors(background, resolvedContent, disabledBackground, resolvedDisabledContent, null);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return buttonColors;
    }

    /**
     * Bit 1 forces checked to false. Bits 2 and 4 build specs from p(0) and r2_2.b.f(), and bit 8
     * builds one from p(1) and the theme's add-to-basket accent.
     */
    public final IconProvider addToBasketBorder(boolean checked, x.g_2 borderSpec, x.g_2 borderSpec2, x.g_2 borderSpec3, y0.k_2 composer, int changed, int defaults) {
        composer.A(-238164228);
        if ((defaults & 1) != 0) {
            checked = false;
        }
        if ((defaults & 2) != 0) {
            borderSpec = x.h_2.a(z2.h_2.p(0), r2_2.b.f());
        }
        if ((defaults & 4) != 0) {
            borderSpec2 = x.h_2.a(z2.h_2.p(0), r2_2.b.f());
        }
        if ((defaults & 8) != 0) {
            borderSpec3 = x.h_2.a(z2.h_2.p(1), AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getAddToBasketAccent());
        }
        if (y0.n_2.G()) {
            y0.n_2.S(-238164228, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.addToBasketBorder (BolButton.kt:483)");
        }
        DefaultAppButtonBorder buttonBorder = new DefaultAppButtonBorder(borderSpec, borderSpec2, borderSpec3, Boolean.valueOf(checked));
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return buttonBorder;
    }

    /**
     * Bit 1 gives a spec from p(1) and the theme outline, and bit 2 one from p(0) and r2_2.b.f().
     * The third spec and checked are passed as null.
     */
    public final IconProvider secondaryButtonOutlinedBorder(x.g_2 borderSpec, x.g_2 borderSpec2, y0.k_2 composer, int changed, int defaults) {
        composer.A(-1739337290);
        if ((defaults & 1) != 0) {
            borderSpec = x.h_2.a(z2.h_2.p(1), AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getOutline());
        }
        if ((defaults & 2) != 0) {
            borderSpec2 = x.h_2.a(z2.h_2.p(0), r2_2.b.f());
        }
        if (y0.n_2.G()) {
            y0.n_2.S(-1739337290, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.secondaryButtonOutlinedBorder (BolButton.kt:417)");
        }
        DefaultAppButtonBorder buttonBorder = new DefaultAppButtonBorder(borderSpec, borderSpec2, null, null, 12, null);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return buttonBorder;
    }

    /**
     * checked has no default bit. Bits 2 to 64 cover background, content, disabled background,
     * disabled content and the two checked colors in that order, so bit 1 is never tested.
     */
    public final AppButtonColors addToBasketColors(boolean checked, long background, long content, long disabledBackground, long disabledContent, r2_2 checkedColor, r2_2 checkedColor2, y0.k_2 composer, int changed, int defaults) {
        composer.A(-1642282242);
        long resolvedBackground = (((defaults & 2) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getAddToBasketBackground() : background);
        long resolvedContent = (((defaults & 4) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getAddToBasketContent() : content);
        long resolvedDisabledBackground = (((defaults & 8) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledBackground() : disabledBackground);
        long resolvedDisabledContent = (((defaults & 16) != 0) ? AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getDisabledContent() : disabledContent);
        // Theme colors pass through r2_2.i so they match the r2_2 type of the checked color
        // arguments.
        r2_2 resolvedCheckedColor = (((defaults & 32) != 0) ? r2_2.i(AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getAddToBasketAccent()) : checkedColor);
        r2_2 resolvedCheckedColor2 = (((defaults & 64) != 0) ? r2_2.i(AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).getSecondaryBackground()) : checkedColor2);
        if (y0.n_2.G()) {
            y0.n_2.S(-1642282242, changed, -1, "com.evsazo.shop.universe.BolButtonDefaults.addToBasketColors (BolButton.kt:463)");
        }
        CheckableDefaultButtonColors checkableDefaultButtonColors = new CheckableDefaultButtonColors(resolvedBackground, resolvedContent, resolvedDisabledBackground, resolvedDisabledContent, resolvedCheckedColor, resolvedCheckedColor2, checked, null);
        if (y0.n_2.G()) {
            y0.n_2.R();
        }
        composer.S();
        return checkableDefaultButtonColors;
    }
}
