/*
 * Instances come only from create(), which returns one typed as dn0.a_2. Its one callback hands
 * the builder a new fn0 b_2 through l().
 */
package app.navigation2;

import fn0.b_2;

import on0.e_2;

public class NavigationHandler implements e_2.b_2 {

    private NavigationHandler() {
    }

    public static final dn0.a_2 create() {
         dn0.a_2 handler = new NavigationHandler();
         return handler;
    }

    @Override
    public void a(e_2.a_2 builder) {
        builder.l(new b_2());
    }
}
