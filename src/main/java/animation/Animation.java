/*
 * Describes an animation that can be asked, for any play time in nanoseconds, for its value,
 * velocity and whether it has finished.
 */
package animation;

public interface Animation {

    default boolean isFinishedAt(long playTime) {
        return playTime >= getDurationNanos();
    }

    long getDurationNanos();

    TwoWayConverter getTypeConverter();

    Object getValueAt(long playTimeNanos);

    Object getTargetValue();

    AnimationVector getVelocityVectorAt(long playTimeNanos);

    boolean isFinished();

}
