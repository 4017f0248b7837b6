/*
 * Wraps a q2.b_2 whose capacity comes from the constructor, keying each entry by a g_2 built from
 * an e0_2.
 */
package app.text;

public final class TextLayoutCache {
    private final q2.b_2 cache;

    public TextLayoutCache(int i) {
        this.cache = new q2.b_2(i);
    }

    public final f0_2 get(e0_2 key) {
        f0_2 result = (f0_2) this.cache.d(new g_2(key));
        if (result != null) {
            // A found result for which w().j().a() is true is reported as absent, and get returns
            // null.
            if (result.w().j().a()) {
                result = null;
            }
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public final f0_2 put(e0_2 key, f0_2 result) {
        return (f0_2) this.cache.e(new g_2(key), result);
    }
}
