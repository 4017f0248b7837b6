/*
 * Packs float pairs into a long and holds the threshold constant.
 */
package animation;

public abstract class VisibilityThresholds {

    public static final long packFloats(float component1, float component2) {
        // The first float's raw bits fill the high 32 bits. The mask stops the second value's sign
        // extension from overwriting them.
        long packed = (((long) Float.floatToRawIntBits(component1)) << 32) | ((long) Float.floatToRawIntBits(component2) & 4294967295L);
        return PackedLongs.of(packed);
    }

    private static final float THRESHOLD = Float.MAX_VALUE;

    public static final float getThreshold() {
        return THRESHOLD;
    }

}
