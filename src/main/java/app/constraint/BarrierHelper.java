/*
 * Configures a barrier helper: setBarrierSide and u or v store the side and margin, and apply()
 * copies them onto a barrier object that L() creates on first use and then reuses. v converts its
 * argument with InputConverter.toInt and hands it to u. setBarrierSide must run before apply,
 * because the switch there cannot take a null side.
 */
package app.constraint;

import g3.c_2;
import g3.e_2;

import i3.j_2;

/**
 * Helper to manage a barrier in a ConstraintLayout
 */
public class BarrierHelper extends c_2 {

    private e_2.b_2 barrierSide;
    private int margin;
    private i3.a_2 barrier;

    public BarrierHelper(e_2 state) {
        super(state, e_2.c_2.BARRIER);
    }

    @Override
    public j_2 L() {
        if (barrier == null) {
            barrier = new i3.a_2();
        }
        return barrier;
    }

    public void setBarrierSide(e_2.b_2 barrier_side) {
        barrierSide = barrier_side;
    }

    @Override
    public void apply() {
        L();
        final int side;
        // LEFT and START give 0, RIGHT and END give 1, TOP gives 2 and BOTTOM gives 3; any other
        // side falls back to 0.
        switch (this.barrierSide) {
            case LEFT:
            case START:
                side = 0;
                break;
            case RIGHT:
            case END:
                side = 1;
                break;
            case TOP:
                side = 2;
                break;
            case BOTTOM:
                side = 3;
                break;
            default:
                side = 0;
        }
        barrier.C1(side);
        barrier.D1(margin);
    }

    @Override
    public g3.a_2 u(int margin) {
        this.margin = margin;
        return this;
    }

    @Override
    public g3.a_2 v(Object margin) {
        u(InputConverter.toInt(margin));
        return this;
    }
}
