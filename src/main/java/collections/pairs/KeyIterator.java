/*
 * Each next passes f() plus two to o, then returns d() at f() minus two.
 */
package collections.pairs;

public final class KeyIterator extends jl0.u_2 {
    @Override
    public Object next() {
        ll0.a_2.a(this.g());
        this.o(this.f() + 2);
        return this.d()[this.f() - 2];
    }
}
