/*
 * Maps a density, a page size and a viewport size to an int. The nested singleton a_2.a returns
 * pageSize unchanged and ignores density and viewport.
 */
package f0;

public interface f_2 {

    public final static class a_2 implements f_2 {

        public final static a_2 a;

        static {
            a_2 instance = new a_2();
            a = instance;
        }

        private a_2() {
        }

        @Override
        public int a(z2.d_2 density, int pageSize, int viewportSize) {
            return pageSize;
        }
    }

    int a(z2.d_2 density, int pageSize, int viewportSize);
}
