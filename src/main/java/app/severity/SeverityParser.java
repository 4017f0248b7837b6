/*
 * Maps a raw severity name to a Warning.WarningLevel constant by exact enum-name lookup. It falls
 * back to WARNING when the lookup throws, for example on a misspelled name, a different letter
 * case or null.
 */
package app.severity;

import review.steps.Warning;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class SeverityParser {
    public static final Warning.WarningLevel parse(String rawSeverity) {
        return parseOrWarning(rawSeverity);
    }

    // Unknown severity names fall back to WARNING.
    private static final Warning.WarningLevel parseOrWarning(
            String rawSeverity
    ) {
        Object result;
        try {
            result = Warning.WarningLevel.valueOf(rawSeverity);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Any captured failure becomes WARNING, so parse neither throws nor returns null.
        if (result instanceof Result.Failure) {
            result = Warning.WarningLevel.WARNING;
        }
        return (Warning.WarningLevel) result;
    }
}
