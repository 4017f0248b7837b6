/*
 * Exposes static unsigned conversions from int, long, double and float by forwarding each call
 * unchanged to the same-named method of the superclass BaseUnsignedConversions.
 */
package app.unsigned;

public abstract class UnsignedConversionsKt extends BaseUnsignedConversions {
    public static int unsignedInt(int value) {
        return BaseUnsignedConversions.unsignedInt(value);
    }

    public static int unsignedLongToInt(long value) {
        return BaseUnsignedConversions.unsignedLongToInt(value);
    }

    /**
     * The superclass result is returned as it is, so the handling of negative, fractional or
     * out-of-range input is whatever BaseUnsignedConversions does.
     */
    public static int doubleToUnsignedInt(double value) {
        return BaseUnsignedConversions.doubleToUnsignedInt(value);
    }

    public static int floatToUnsignedInt(float value) {
        return BaseUnsignedConversions.floatToUnsignedInt(value);
    }

    public static long doubleToUnsignedLong(double value) {
        return BaseUnsignedConversions.doubleToUnsignedLong(value);
    }

    public static long floatToUnsignedLong(float value) {
        return BaseUnsignedConversions.floatToUnsignedLong(value);
    }
}
