/*
 * Models corner styles as a closed set of three shapes. Circle and rectangle are singletons, and
 * the percent-based shape carries a fraction that must lie between 0 and 1.
 */
package app.physics;

import android.graphics.RectF;

public interface CornerShape {

    public final class CircleShape implements CornerShape {
        public static final CircleShape INSTANCE = new CircleShape();

        private CircleShape() {
        }
    }

    public static final class PercentCornerShape implements CornerShape {
        private final float percent;

        public PercentCornerShape(float f) {
            this.percent = f;
            // Rejects values outside 0..1 inclusive, and NaN too, because every comparison with
            // NaN is false. The field has already been assigned when the check runs.
            if (!(0.0f <= f && f <= 1.0f)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }

        public final float getPercent() {
            return this.percent;
        }
    }

    public final class RectangleShape implements CornerShape {
        public static final RectangleShape INSTANCE = new RectangleShape();

        private static final RectF bounds = new RectF();

        private RectangleShape() {
        }
    }
}
