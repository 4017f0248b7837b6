/*
 * Resumes a wrapped continuation while managing per-thread context state through rl0.k0_2. The
 * constructor may capture a context value and store it, paired with its context, in a ThreadLocal.
 * e1 first hands that pair back to rl0.k0_2.a, then resumes v inside v's own context.
 * shouldRestoreContext, called on the object ml0.g0_2.g returns, decides whether e1 puts the old
 * value back afterwards.
 */
package app.coroutines.threading;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalCoroutine extends rl0.c0_2 {
    private final ThreadLocal threadLocal = new ThreadLocal();
    private volatile boolean threadLocalIsSet;

    public ThreadLocalCoroutine(CoroutineContext ctx, Continuation uCont) {
        // The superclass receives ctx unchanged when it already holds an element under ml0.a3_2.d,
        // and ctx.R0(ml0.a3_2.d) otherwise.
        super(ctx.p(ml0.a3_2.d) == null ? ctx.R0(ml0.a3_2.d) : ctx, uCont);
        // Capture runs only when the continuation's context element under kotlin.coroutines.e_2.x
        // is not an ml0.h0_2; the value from rl0.k0_2.c is passed straight back to rl0.k0_2.a and
        // kept for e1.
        if (!(uCont.getContext().p(kotlin.coroutines.e_2.x) instanceof ml0.h0_2)) {
            Object oldValue = rl0.k0_2.c(ctx, null);
            rl0.k0_2.a(ctx, oldValue);
            saveThreadLocal(ctx, oldValue);
        }
    }

    // Restores any saved thread-local state, then resumes the continuation inside its own context.
    @Override
    protected void e1(Object state) {
        if (this.threadLocalIsSet) {
            // A ThreadLocal reads only the current thread's slot, so on a thread other than the
            // one that saved, this is null and nothing is restored; remove clears the slot either
            // way.
            Pair pair = (Pair) this.threadLocal.get();
            if (pair != null) {
                rl0.k0_2.a((CoroutineContext) pair.a(), pair.b());
            }
            this.threadLocal.remove();
        }
        Object unwrapped = ml0.f0_2.a(state, this.v);
        Continuation completion = this.v;
        CoroutineContext ctx = completion.getContext();
        Object oldValue = rl0.k0_2.c(ctx, null);
        // A returned value equal to rl0.k0_2.a_5 skips ml0.g0_2.g and leaves updatedContext null.
        ThreadLocalCoroutine updatedContext = oldValue == rl0.k0_2.a_5 ? null : ml0.g0_2.g(completion, ctx, oldValue);
        try {
            this.v.resumeWith(unwrapped);
            Unit unit = Unit.INSTANCE;
        } finally {
            // This runs even when resumeWith throws, and is skipped only when g returned an
            // instance whose shouldRestoreContext is false.
            if (updatedContext == null || updatedContext.shouldRestoreContext()) {
                rl0.k0_2.a(ctx, oldValue);
            }
        }
    }

    public final boolean shouldRestoreContext() {
        boolean b;
        // Example: right after saveThreadLocal on this thread the slot holds a pair, so the result
        // is true; with the flag set but the slot already cleared, it is false; with the flag
        // never set, it is true.
        if (this.threadLocalIsSet && this.threadLocal.get() == null) {
            b = true;
        } else {
            b = false;
        }
        // Because the slot is cleared here, a second call on the same thread with the flag set
        // returns false.
        this.threadLocal.remove();
        return !b;
    }

    public final void saveThreadLocal(CoroutineContext ctx, Object value) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(ei0.v_2.a(ctx, value));
    }
}
