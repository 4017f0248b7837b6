package app.wishlist.host;

import enums.a_2;
import enums.b_2;

public enum MutationType {
    Add,
    Remove;

    /**
     * Built once from values(), in declaration order: Add, then Remove.
     */
    private static final a_2 entries = b_2.a(values());
}
