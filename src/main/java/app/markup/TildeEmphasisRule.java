/*
 * Processes tilde delimiter runs, with '~' as both the opening and closing character. The minimum
 * run is 2 when doubled and 1 otherwise. Matching runs of at most two are wrapped into one new
 * node and their length is returned; all other runs return 0.
 */
package app.markup;

import nn0.c0_2;
import nn0.e0_2;
import nn0.u_2;
import nn0.w_2;

import rn0.a_2;
import rn0.b_2;

public class TildeEmphasisRule implements a_2 {
    private final boolean doubled;

    public TildeEmphasisRule(boolean doubled) {
        this.doubled = doubled;
    }

    @Override
    public int a(b_2 opener, b_2 closer) {
        // Runs of 2 and 2 are consumed as 2, while runs of 3 and 3, or of 1 and 2, fall through to
        // return 0.
        if (opener.length() == closer.length() && opener.length() <= 2) {
            e0_2 text = opener.d();
            String tilde = opener.length() == 1 ? text.o() : text.o() + text.o();

            u_2 node = new gn0.a_2(tilde);
            c0_2 builder = new c0_2();
            builder.b(opener.a(opener.length()));

            for (u_2 item : (Iterable<u_2>) w_2.a(text, closer.b())) {
                node.c(item);
                builder.a(item.h());
            }

            builder.b(closer.e(closer.length()));

            node.l(builder.d());
            text.i(node);

            return opener.length();
        }

            return 0;
    }

    @Override
    public char b() {
        return '~';
    }

    @Override
    public int c() {
         return doubled ? 2 : 1;
    }

    @Override
    public char d() {
        return '~';
    }
}
