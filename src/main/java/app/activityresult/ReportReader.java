/*
 * Block that SnapshotReporter runs under observeReads. It evaluates predicate and writes the
 * resulting Boolean into report.d, which observeReporter checks afterwards. A null result from
 * predicate leads to a NullPointerException when unboxed.
 */
package app.activityresult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import qi0.g0_2;
import qi0.t_2;

final class ReportReader extends t_2 implements Function0 {
    final g0_2 report;
    final Function0 predicate;

    ReportReader(g0_2 report, Function0 predicate) {
        super(0);
        this.report = report;
        this.predicate = predicate;
    }

    public final void read() {
        report.d = (Boolean) predicate.invoke();
    }

    @Override
    public Object invoke() {
        read();
        return Unit.INSTANCE;
    }
}
