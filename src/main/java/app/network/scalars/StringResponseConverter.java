package app.network.scalars;

import km0.e0_2;

final class StringResponseConverter implements wn0.h_2 {

    static final StringResponseConverter INSTANCE = new StringResponseConverter();

    @Override
    public Object a(Object value) {
        return convert((e0_2) value);
    }

    public String convert(e0_2 value) {
        // The body text is returned as-is, with no trimming or parsing.
        return value.p();
    }
}
