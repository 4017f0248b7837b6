/*
 * Keeps shared vectors whose every component is positive or negative infinity. There is one per
 * dimension from 1 to 4 and per sign, built once in the static initializer and handed out by the
 * getters. createInfiniteVector separately wraps a float value and a threshold into a VectorInfo
 * using the float converter. Its default-argument bridge supplies 0.01 when the threshold is left
 * out.
 */
package animation;

public abstract class InfiniteVectors {

    /**
     * All eight fields are assigned once in the static block below and never reassigned.
     */
    private static final Vector1D POS_INFINITY_1D;
    private static final Vector2D POS_INFINITY_2D;
    private static final Vector3D POS_INFINITY_3D;
    private static final Vector4D POS_INFINITY_4D;
    private static final Vector1D NEG_INFINITY_1D;
    private static final Vector2D NEG_INFINITY_2D;
    private static final Vector3D NEG_INFINITY_3D;
    private static final Vector4D NEG_INFINITY_4D;

    /**
     * The trailing null, 8 and null arguments are passed to the VectorInfo constructor unchanged.
     */
    public static final VectorInfo createInfiniteVector(float floatValue, float threshold) {
        return new VectorInfo(Float.valueOf(floatValue), TwoWayConverters.floatConverter(kotlin.jvm.internal.FloatCompanionObject.INSTANCE), Float.valueOf(threshold), null, 8, null);
    }

    /**
     * Bridge for a left-out threshold: when bit 2 of mask is set, 0.01 replaces the threshold
     * argument. For example, mask 2 with threshold 5 gives 0.01, and mask 0 keeps 5. marker is not
     * read.
     */
    public static /* synthetic */ VectorInfo createInfiniteVector$default(float floatValue, float threshold, int mask, Object marker) {
        return createInfiniteVector(floatValue, (mask & 2) != 0 ? 0.01f : threshold);
    }

    public static final Vector1D getNegInfiniteVector1D() {
        return NEG_INFINITY_1D;
    }

    public static final Vector2D getNegInfiniteVector2D() {
        return NEG_INFINITY_2D;
    }

    public static final Vector3D getNegInfiniteVector3D() {
        return NEG_INFINITY_3D;
    }

    public static final Vector4D getNegInfiniteVector4D() {
        return NEG_INFINITY_4D;
    }

    public static final Vector1D getPosInfiniteVector1D() {
        return POS_INFINITY_1D;
    }

    public static final Vector2D getPosInfiniteVector2D() {
        return POS_INFINITY_2D;
    }

    public static final Vector3D getPosInfiniteVector3D() {
        return POS_INFINITY_3D;
    }

    public static final Vector4D getPosInfiniteVector4D() {
        return POS_INFINITY_4D;
    }

    static {
        // Every getter returns one of these same instances on every call, so all callers share one
        // vector per dimension and sign.
        POS_INFINITY_1D = VectorFactory.create1D(Float.POSITIVE_INFINITY);
        POS_INFINITY_2D = VectorFactory.create2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        POS_INFINITY_3D = VectorFactory.create3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        POS_INFINITY_4D = VectorFactory.create4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
        NEG_INFINITY_1D = VectorFactory.create1D(Float.NEGATIVE_INFINITY);
        NEG_INFINITY_2D = VectorFactory.create2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        NEG_INFINITY_3D = VectorFactory.create3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        NEG_INFINITY_4D = VectorFactory.create4D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    }

}
