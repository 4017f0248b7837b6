/*
 * Abstract spec offering invert, limit and offset. Its factory of wraps the given sessions in
 * kn0.d_2, while empty returns null, so callers must handle null.
 */
package app.planning;

public abstract class ChoiceSpec {
    protected ChoiceSpec() {
    }

    public static ChoiceSpec empty() {
        return null;
    }

    public static ChoiceSpec of(ProcessorSession... sessions) {
        return new kn0.d_2(sessions);
    }

    public abstract ChoiceSpec invert();

    public abstract ChoiceSpec limit(int value);

    public abstract ChoiceSpec offset(int value);
}
