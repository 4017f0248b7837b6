/*
 * A one-argument function that forwards each frame time, together with the stored float value, to
 * its runner's onFrame unless the runner is stopped.
 */
package animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DelayedFrameAction extends Lambda implements Function1 {

    final float value;
    final AnimationRunner runner;

    DelayedFrameAction(AnimationRunner animationRunner, float value) {
        super(1);
        this.runner = animationRunner;
        this.value = value;
    }

    public final void onFrameTime(long frameTime) {
        if (!runner.isStopped()) {
            runner.onFrame(frameTime, value);
        }
    }

    @Override
    public Object invoke(Object p1) {
        // Unboxes the argument as a Number, so a non-numeric argument throws ClassCastException.
        onFrameTime(((Number) p1).longValue());
        return Unit.INSTANCE;
    }

}
