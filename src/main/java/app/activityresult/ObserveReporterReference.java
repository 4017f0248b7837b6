/*
 * Function1 that SnapshotReporter passes to SnapshotStateObserver.observeReads as the change
 * callback. Each invocation casts the inherited e_4 to SnapshotReporter, re-runs its
 * observeReporter with the given Function0, and returns Unit.
 */
package app.activityresult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import qi0.p_2;

final class ObserveReporterReference extends p_2 implements Function1 {
    ObserveReporterReference(Object receiver) {
        super(1, receiver, SnapshotReporter.class, "observeReporter", "observeReporter(Lkotlin/jvm/functions/Function0;)V", 0);
    }

    public final void call(Function0 predicate) {
        SnapshotReporter.runObserveReporter((SnapshotReporter) e_4, predicate);
    }

    @Override
    public Object invoke(Object o) {
        call((Function0) o);
        return Unit.INSTANCE;
    }
}
