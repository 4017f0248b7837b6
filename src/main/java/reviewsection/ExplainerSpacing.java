/*
 * A package-private singleton with two fixed spacings, 12 dp large and 6 dp small, returned as
 * plain floats.
 */
package reviewsection;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

final class ExplainerSpacing {

    public static final ExplainerSpacing INSTANCE = new ExplainerSpacing();

    private ExplainerSpacing() {
    }

    public final float getLargeSpacing() {
        return DpKt.getDp(12);
    }

    public final float getSmallSpacing() {
        return DpKt.getDp(6);
    }

}
