/*
 * Watches a Boolean predicate through a SnapshotStateObserver. Once the predicate reads true, it
 * clears the observation, calls owner.g() unless owner.e() is true, and stops observing. The
 * constructor starts the observer and, when owner.e() is false, calls owner.c() and evaluates
 * reporterFactory at once. Each change to a state the predicate read re-enters observeReporter
 * through ObserveReporterReference, so the check repeats until it turns true or dispose runs.
 */
package app.activityresult;

import androidx.activity.n_2;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import qi0.g0_2;

final class SnapshotReporter implements Function0 {
    private final n_2 owner;
    private final Function0 reporterFactory;
    private final SnapshotStateObserver observer;
    private final Function1 observeFunction;

    public SnapshotReporter(n_2 owner, Function0 reporterFactory) {
        this.owner = owner;
        this.reporterFactory = reporterFactory;
        SnapshotStateObserver snapshotObserver = new SnapshotStateObserver(ReporterRunner.INSTANCE);
        snapshotObserver.start();
        observer = snapshotObserver;
        observeFunction = new ObserveReporterReference(this);
        owner.b(this);
        if (!owner.e()) {
            owner.c();
            observeReporter(reporterFactory);
        }
    }

    public static final void runObserveReporter(SnapshotReporter reporter, Function0 predicate) {
        reporter.observeReporter(predicate);
    }

    private final void observeReporter(Function0 predicate) {
        g0_2 report = new g0_2();
        observer.observeReads(predicate, observeFunction, new ReportReader(report, predicate));
        // When true, the observation ends here; when false, observeReads keeps the reads
        // registered for another pass.
        if (report.d) {
            applyReporter();
        }
    }

    public void dispose() {
        observer.clear();
        observer.stop();
    }

    public final void applyReporter() {
        observer.clear(reporterFactory);
        if (!owner.e()) {
            owner.g();
        }
        dispose();
    }

    @Override
    public Object invoke() {
        dispose();
        return Unit.INSTANCE;
    }
}
