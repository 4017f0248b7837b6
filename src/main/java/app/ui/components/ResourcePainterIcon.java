package app.ui.components;

import y0.e3_2;
import y0.k_2;
import y0.n_2;
import y0.o3_2;

public final class ResourcePainterIcon implements PainterIcon {
    public static final int STABLE;
    private final int emptyIcon;
    private final int filledIcon;

    public ResourcePainterIcon(int emptyIcon, int filledIcon) {
        this.emptyIcon = emptyIcon;
        this.filledIcon = filledIcon;
    }

    @Override
    public o3_2 createPainter(boolean filled, k_2 composer, int changed) {
        PainterIcon2 painterIcon2;
        composer.A(1421742412);
        if (n_2.G()) {
            n_2.S(1421742412, changed, -1, "com.evsazo.shop.universe.BolPainterIcon.icon (BolIcon.kt:420)");
        }
        // filled selects filledIcon, otherwise emptyIcon. Each branch has its own A/S pair with a
        // distinct key; keep them distinct and balanced.
        if (filled) {
            composer.A(-322624409);
            painterIcon2 = new PainterIcon2(j2.e_2.d(this.filledIcon, composer, 0), null, 2, null);
            composer.S();
        } else {
            composer.A(-322624326);
            painterIcon2 = new PainterIcon2(j2.e_2.d(this.emptyIcon, composer, 0), null, 2, null);
            composer.S();
        }
        o3_2 painterState = e3_2.p(painterIcon2, composer, 8);
        if (n_2.G()) {
            n_2.R();
        }
        composer.S();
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
        // Example: emptyIcon 3 and filledIcon 5 hash to 3 * 31 + 5 = 98, while swapped they give
        // 158. This agrees with equals, which is order-sensitive.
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
