/*
 * Adapts a pagerState into an anonymous e0.h0_2 whose methods forward to the state. e passes a
 * page to a0_2.Y, f passes a pixel amount to y.x_2.b, and c, b and a return x(), y() and a() of
 * the state directly. g builds a k2.b_2 from C() and the isVertical flag.
 */
package f0;

import e0.h0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class c_2 {

    public final static h0_2 a(a0_2 pagerState, boolean isVertical) {
        return new h0_2() {

            @Override
            public Object e(int page, Continuation continuation) {
                Object result = a0_2.Y(pagerState, page, 0f, continuation, 2, null);

                // If the call returns the same object as hi0.b_2.f(), that object is passed
                // through; any other result is replaced by Unit.
                return result == hi0.b_2.f() ? result : Unit.INSTANCE;
            }

            @Override
            public int c() {
                return pagerState.x();
            }

            @Override
            public int b() {
                return pagerState.y();
            }

            @Override
            public k2.b_2 g() {
                // isVertical puts C() in the first slot and 1 in the second; otherwise the order
                // is swapped. For example, C() = 5 gives (5, 1) when vertical and (1, 5) when not.
                return isVertical ? new k2.b_2(pagerState.C(), 1) : new k2.b_2(1, pagerState.C());
            }

            @Override
            public boolean a() {
                return pagerState.a();
            }

            @Override
            public Object f(float pixels, Continuation continuation) {
                Object result = y.x_2.b(pagerState, pixels, null, continuation, 2, null);

                return result == hi0.b_2.f() ? result : Unit.INSTANCE;
            }
        };
    }
}
