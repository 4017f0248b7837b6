/*
 * Interpolation helpers for x_2 and y_2 values, plus a factory that pairs a y_2 and an x_2 into a
 * z_2.
 */
package app.text;

public abstract class TextStyleLerp {
    public static final x_2 lerpTextStyle(x_2 start, x_2 stop, float f) {
        // When both c() flags match, start is returned as is, even if b() differs.
        if (start.c() == stop.c()) {
            return start;
        }
        // Otherwise both b() and c() pass through c0_2.d with fraction f to build the new x_2.
        return new x_2(((h_2) c0_2.d(h_2.c(start.b()), h_2.c(stop.b()), f)).i(), ((Boolean) c0_2.d(Boolean.valueOf(start.c()), Boolean.valueOf(stop.c()), f)).booleanValue(), null);
    }

    public static final y_2 lerpSpanStyle(y_2 start, y_2 stop, float f) {
        return start;
    }

    public static final z_2 createLerpValue(y_2 spanStyle, x_2 textStyle) {
        return new z_2(spanStyle, textStyle);
    }
}
