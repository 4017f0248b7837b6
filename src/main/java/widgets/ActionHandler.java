/*
 * create() returns a new instance on each call, and a() passes props a fresh jn0.a_2.a_3 through
 * h.
 */
package widgets;

public class ActionHandler implements on0.e_2.b_2, dn0.a_2 {
    private ActionHandler() {
    }

    public static dn0.a_2 create() {
        return new ActionHandler();
    }

    @Override
    public void a(on0.e_2.a_2 props) {
        props.h(new jn0.a_2.a_3());
    }
}
