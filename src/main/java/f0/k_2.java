/*
 * Pairs a key function, returned by getKey(), with a content-type function of type pi0.o_2,
 * returned by a(). Both are stored exactly as passed to the constructor.
 */
package f0;

import kotlin.jvm.functions.Function1;

public final class k_2 implements e0.q_2.a_2 {

    private final pi0.o_2 b;
    private final Function1 a;

    public k_2(Function1 keyFunction, pi0.o_2 contentTypeFunction) {
        this.a = keyFunction;
        this.b = contentTypeFunction;
    }

    public final pi0.o_2 a() {
        return this.b;
    }

    @Override
    public Function1 getKey() {
        return this.a;
    }
}
