/*
 * Each next passes f() plus two to o, then pairs d() at f() minus two and minus one as an entry.
 */
package collections.pairs;

import java.util.Map;

public final class EntryIterator extends jl0.u_2 {
    @Override
    public Map.Entry next() {
        ll0.a_2.a(this.g());
        this.o(this.f() + 2);
        return new jl0.b_2(this.d()[this.f() - 2], this.d()[this.f() - 1]);
    }
}
