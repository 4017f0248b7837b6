/*
 * Boxing helpers: boxBoolean reuses the shared instances from Boolean.valueOf, while the other
 * three call constructors and create a new wrapper on each call.
 */
package modifiers.boxing;

public abstract class PrimitiveBoxing {
    public static final Boolean boxBoolean(boolean value) {
        return Boolean.valueOf(value);
    }

    public static final Float boxFloat(float value) {
        return new Float(value);
    }

    public static final Integer boxInt(int value) {
        return new Integer(value);
    }

    public static final Long boxLong(long value) {
        return new Long(value);
    }
}
