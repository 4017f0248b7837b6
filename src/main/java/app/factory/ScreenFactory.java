/*
 * Declares one factory contract that turns a report product, plus label, dismiss and action
 * callbacks, into screen state.
 */
package app.factory;

import app.report.ReportProduct;

import ui.state.ReportProductState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ScreenFactory {
    ReportProductState build(
            ReportProduct product,
            Function1 onLabelClick,
            Function1 onDismiss,
            Function2 onActionClick
    );
}
