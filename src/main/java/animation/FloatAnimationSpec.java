/*
 * A float spec gives duration, value and velocity from the initial value, the target and the
 * initial velocity. vectorize wraps this spec in a VectorizedFloatAnimationSpec and ignores the
 * converter.
 */
package animation;

public interface FloatAnimationSpec extends VectorizedAnimationSpec {

    public abstract long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    public abstract float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    public abstract float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    /**
     * Evaluates the value at a play time equal to the computed duration, so it returns the value
     * at the end of the animation.
     */
    default float getValueFromMillis(float initialValue, float targetValue, float initialVelocity) {
        return getValueFromNanos(
                getDurationNanos(initialValue, targetValue, initialVelocity),
                initialValue,
                targetValue,
                initialVelocity
        );
    }

    /**
     * @see VectorizedFloatAnimationSpec
     */
    @Override
    default VectorizedFloatAnimationSpec vectorize(TwoWayConverter converter) {
        return new VectorizedFloatAnimationSpec(this);
    }

}
