/*
 * Keeps the mutable state of one animation run. The current value and the running flag live in
 * snapshot MutableState objects, so readers observe changes to them. The velocity vector, the last
 * frame time and the play time are plain fields. The constructor passes the initial velocity
 * through VectorFactory.copy. finish clears the running flag and then invokes the completion
 * callback.
 */
package animation;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class AnimationInstance {

    private final Object targetValue;
    private final Function0 onFinished;
    private final long durationNanos;
    private final TwoWayConverter typeConverter;
    private final MutableState value;
    private AnimationVector velocityVector;
    private final MutableState running;
    private long lastFrameTimeNanos;
    /**
     * Holds Long.MIN_VALUE until setPlayTimeNanos stores a real play time, so a caller can tell an
     * unset play time from a real one.
     */
    private long playTimeNanos;

    public AnimationInstance(
            Object initialValue,
            TwoWayConverter typeConverter,
            AnimationVector initialVelocityVector,
            long lastFrameTimeNanos,
            Object targetValue,
            long durationNanos,
            boolean running,
            Function0 onFinished
    ) {
        super();

        this.typeConverter = typeConverter;
        this.targetValue = targetValue;
        this.durationNanos = durationNanos;
        this.onFinished = onFinished;
        // Only the value and the running flag are state objects, read and written through getValue
        // and setValue. The others change without notifying anyone.
        this.value = SnapshotStateKt.j(initialValue, null, 2, null);
        this.velocityVector = VectorFactory.copy(initialVelocityVector);
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.playTimeNanos = Long.MIN_VALUE;
        this.running = SnapshotStateKt.j(running, null, 2, null);
    }

    /**
     * Order matters: running already reads false when onFinished runs, so the callback sees the
     * instance as stopped.
     */
    public final void finish() {
        setRunning(false);
        this.onFinished.invoke();
    }

    public final long getPlayTimeNanos() {
        return this.playTimeNanos;
    }

    public final long getLastFrameTimeNanos() {
        return this.lastFrameTimeNanos;
    }

    public final long getDurationNanos() {
        return this.durationNanos;
    }

    public final Object getValue() {
        return this.value.getValue();
    }


    /**
     * Turns the stored velocity vector back into the animated type through the converter's
     * from-vector function.
     */
    public final Object getVelocityValue() {
        return this.typeConverter.getConvertFromVector().invoke(this.velocityVector);
    }


    public final AnimationVector getVelocityVector() {
        return this.velocityVector;
    }

    public final boolean isRunning() {
        return (Boolean) this.running.getValue();
    }

    public final void setPlayTimeNanos(long playTimeNanos) {
        this.playTimeNanos = playTimeNanos;
    }

    public final void setLastFrameTimeNanos(long lastFrameTimeNanos) {
        this.lastFrameTimeNanos = lastFrameTimeNanos;
    }

    public final void setRunning(boolean running) {
        this.running.setValue(running);
    }

    public final void setValue(Object value) {
        this.value.setValue(value);
    }

    /**
     * Stores the given vector as is, with no copy, replacing the one set at construction.
     */
    public final void setVelocityVector(AnimationVector velocityVector) {
        this.velocityVector = velocityVector;
    }
}
