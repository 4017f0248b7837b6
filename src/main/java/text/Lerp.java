/*
 * Linear interpolation between two values by a fraction, for floats and for ints.
 */
package text;

import app.unsigned.a_2;

public abstract class Lerp {
    public static final float lerpFloat(float start, float stop, float fraction) {
        // For example, 10 to 20 at 0.25 gives 5 + 7.5 = 12.5; fraction 0 returns start and 1
        // returns stop.
        return (stop * fraction) + ((1 - fraction) * start);
    }

    public static final int lerpInt(int start, int stop, float fraction) {
        // The difference is scaled in double and passed through a_2.c before start is added back.
        return a_2.c((double) (stop - start) * fraction) + start;
    }
}
