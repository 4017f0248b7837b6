/*
 * Builds an AnimationState after converting the initial velocity to a vector, and converts
 * durations to milliseconds.
 */
package animation;

public abstract class AnimationUtils {

    public static final AnimationState createAnimationState(VectorizedAnimationSpec animationSpec, TwoWayConverter converter, Object initialValue, Object targetValue, Object initialVelocity) {
        return new AnimationState(animationSpec, converter, initialValue, targetValue, (AnimationVector) converter.getConvertToVector().invoke(initialVelocity));
    }

    /**
     * Integer division truncates, e.g. 1,999,999 ns gives 1 ms.
     */
    public static final long getDurationMillis(Animation animation) {
        return animation.getDurationNanos() / 1000000L;
    }

}
