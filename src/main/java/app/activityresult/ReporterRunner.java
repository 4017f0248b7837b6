/*
 * Change executor given to SnapshotStateObserver. It runs each scheduled Function0 at once on the
 * calling thread, without posting it elsewhere, and then returns Unit.
 */
package app.activityresult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import qi0.t_2;

final class ReporterRunner extends t_2 implements Function1 {
    public static final ReporterRunner INSTANCE = new ReporterRunner();

    ReporterRunner() {
        super(1);
    }

    public final void run(Function0 reporter) {
        reporter.invoke();
    }

    @Override
    public Object invoke(Object o) {
        run((Function0) o);
        return Unit.INSTANCE;
    }
}
