package app.deals;

/**
 * Declaration order sets ordinal() and values() order: FIT is 0, CROP 1.
 */
public enum ImageScaleMode {
    FIT, CROP;

    private static final ji0.a_2 entries = ji0.b_2.a(values());
}
